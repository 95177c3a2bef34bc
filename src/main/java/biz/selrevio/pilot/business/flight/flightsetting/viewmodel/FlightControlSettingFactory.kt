/*
 * Returns a lambda that creates a fresh EscListUpdater for this view model each call.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

fun FlightControlSettingViewModel.flightControlSettingFactory(): () -> EscListUpdater {
    return {
        EscListUpdater(this@flightControlSettingFactory)
    }
}
