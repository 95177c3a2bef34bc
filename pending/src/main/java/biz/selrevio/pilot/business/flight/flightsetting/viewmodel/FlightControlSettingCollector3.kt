/*
 * Collects every settings emission with a FlightControlSettingCollector bound to this view model,
 * suspending while collecting.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

private suspend fun FlightControlSettingViewModel.collectFlightControlSettings() {
    settingsStore.settingsFlow.collect(
        FlightControlSettingCollector(this, 5)
    )
}
