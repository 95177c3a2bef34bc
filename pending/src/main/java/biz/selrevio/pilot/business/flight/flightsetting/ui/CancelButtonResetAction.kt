/*
 * Passes false to showCancelBtnState first, then asks the view model to refresh all parameters, so
 * the button hides before the reload starts.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.x1
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import screens.setBooleanState

class CancelButtonResetAction(
    private val viewModel: FlightControlSettingViewModel,
    private val showCancelBtnState: x1<Boolean>
) : () -> Unit {
    override fun invoke() {
        // 隐藏取消按钮
        showCancelBtnState.setBooleanState(false)
        viewModel.refreshAllParams()
    }
}
