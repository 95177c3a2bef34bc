/*
 * Collects the user preference flow into a FlightControlSettingFlowCollector built with the view
 * model and 4.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

data class FlightControlSettingCollector2(
    val viewModel: FlightControlSettingViewModel,
) {
    suspend fun execute() {
        viewModel.userPreferences.preferenceFlow.collect(FlightControlSettingFlowCollector(viewModel, 4))
    }
}
