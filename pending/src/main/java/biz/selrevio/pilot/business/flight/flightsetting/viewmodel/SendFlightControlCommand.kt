/*
 * Sends a true boolean through mService, but only when shouldSendCommand() returns true and
 * mService is non-null.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

private suspend fun FlightControlSettingViewModel.sendFlightControlCommand() {
    if (shouldSendCommand()) {
        mService?.sendBoolean(paramValue = true)
    }
}
