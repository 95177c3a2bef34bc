/*
 * Sends every toggle to the view model's setRcChannel, with the first argument always 1.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

class FlightControlToggleListener(
    private val viewModel: FlightControlSettingViewModel
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.setRcChannel(1, enabled)
    }
}
