/*
 * Feeds every data store emission to a FlightControlSettingCollector, suspending while the flow
 * stays active.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

class CollectSettingsStore(
    private val viewModel: FlightControlSettingViewModel,
) {
    suspend operator fun invoke() {
        viewModel.userPreferences.dataStore.collect(FlightControlSettingCollector(viewModel, 7))
    }
}
