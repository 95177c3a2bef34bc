/*
 * Reboot-button callback that calls clearBusyFlag and then rebootFlight on
 * FlightControlSettingViewModel.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

/**
 * 重启飞机按钮回调。
 *
 * 点击"重启飞机"时，先清除 ViewModel 的标记，再重启飞机。
 */
internal class RebootAction(
    private val viewModel: FlightControlSettingViewModel,
) : () -> Unit {

    override fun invoke() {
        // clearBusyFlag runs first, so the flag is already cleared when rebootFlight starts.
        viewModel.clearBusyFlag()
        viewModel.rebootFlight()
    }
}
