/*
 * Returns a cancel handler that hides the cancel button, then has the view model refresh all
 * parameters.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

/**
 * 取消按钮回调
 */
private fun CancelActionHandler(
    viewModel: FlightControlSettingViewModel,
    showCancelBtn: MutableState<Boolean>
): () -> Unit {
    return {
        showCancelBtn.value = false
        viewModel.refreshAllParams()
    }
}
