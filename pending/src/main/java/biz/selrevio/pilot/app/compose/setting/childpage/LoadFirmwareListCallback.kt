/*
 * Adapts the view model's firmware list loading into a no-argument callback that a UI event can
 * trigger directly.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

class LoadFirmwareListCallback(private val viewModel: FlightControlSettingViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.loadFirmwareList()
    }
}
