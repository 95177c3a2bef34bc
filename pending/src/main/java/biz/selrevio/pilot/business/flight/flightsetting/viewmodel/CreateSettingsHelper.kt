/*
 * Function object that builds a new AtcSpeedDContinuation for the given view model on each call.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

class CreateSettingsHelper(
    private val viewModel: FlightControlSettingViewModel,
) : () -> AtcSpeedDContinuation {
    override fun invoke(): AtcSpeedDContinuation = AtcSpeedDContinuation(viewModel)
}
