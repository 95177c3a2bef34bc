/*
 * Saves the holder's flight order id through the holder's own preferences.
 */
package biz.selrevio.pilot.bu.flight.di

suspend fun writeFlightOrderId(holder: FlightOrderIdHolder) {
    holder.preferences.updateFlightOrderId(holder.flightOrderId)
}
