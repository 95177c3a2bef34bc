/*
 * Forwards each switch change to the view model as the checked state of RC channel 2.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

/**
 * 开关状态回调
 * [checked] 状态
 */
class FlightSwitchHandler(private val viewModel: FlightControlSettingViewModel) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        viewModel.setRcChannel(2, checked)
    }
}
