/*
 * Passes each toggled boolean straight to the view model's setRcChannel, always with channel
 * argument 3.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

/**
 * 当某个标志被切换时的回调处理
 *
 * @param viewModel 飞行控制设置的视图模型
 */
class OnFlagToggled(private val viewModel: FlightControlSettingViewModel) : (Boolean) -> Unit {

    override fun invoke(paramBoolean: Boolean) {
        viewModel.setRcChannel(3, paramBoolean)
    }
}
