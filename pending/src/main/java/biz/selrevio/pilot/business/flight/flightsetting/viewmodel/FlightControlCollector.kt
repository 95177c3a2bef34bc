/*
 * Collects the repository's enabledFlow into a FlightControlSettingCollector built with 0,
 * suspending for as long as collection lasts.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

class FlightControlCollector(
    private val viewModel: FlightControlSettingViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.flightSettingRepository.enabledFlow.collect(
            FlightControlSettingCollector(viewModel, 0)
        )
    }
}
