/*
 * Builds the handler for the calibration-data result. True starts a channel-data reset and flips
 * the dialog flags. False only raises the not-complete flag and leaves inProgress unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlinx.coroutines.launch

// ==================== 回调函数生成器 ====================

/**
 * 校准确认回调生成
 */
private fun CalibrationConfirmCallback(
    viewModel: FlightControlSettingViewModel,
    showCaliDataDialog: MutableState<Boolean>,
    inProgress: MutableState<Boolean>,
    showCaliNotComplete: MutableState<Boolean>
): (Boolean) -> Unit = { isCaliDataOk ->
    if (isCaliDataOk) {
        // launch returns at once, so both flags below change before the reset finishes.
        viewModel.viewModelScope.launch {
            viewModel.resetChannelData()
        }
        showCaliDataDialog.value = true
        inProgress.value = false
    } else {
        showCaliNotComplete.value = true
    }
}
