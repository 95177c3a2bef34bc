/*
 * Feeds each longValueFlow value to a FlightControlSettingCollector, suspending until the flow
 * ends or is cancelled.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

suspend fun collectFlightSettings(viewModel: FlightControlSettingViewModel) {
    viewModel.userPreferences.longValueFlow.collect(
        FlightControlSettingCollector(viewModel, 3)
    )
}
