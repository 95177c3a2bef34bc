/*
 * Clears the cancel button flag, then asks the view model to refresh its parameters.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

/**
 * 隐藏取消按钮并刷新所有参数。
 *
 * @property viewModel FlightControlSettingViewModel 实例
 * @property showCancelBtn 取消按钮显隐状态
 */
class HideCancelButtonAction(
    private val viewModel: FlightControlSettingViewModel,
    private val showCancelBtn: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // The flag is set before refreshParams runs, so the button is hidden even if the refresh
        // throws.
        showCancelBtn.value = false
        viewModel.refreshParams()
    }
}
