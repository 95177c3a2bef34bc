/*
 * Sets whether a compass is used, then refreshes the view model's parameters.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

suspend fun setCompassUse(viewModel: FlightControlSettingViewModel, compassIndex: Int, use: Boolean) {
    // With no parameter service, nothing is set, yet refreshParams still runs.
    viewModel.parameterService?.setCompassUse(
        compassIndex,
        use
    )
    viewModel.refreshParams()
}
