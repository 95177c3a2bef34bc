/*
 * Hides the download dialog and cancels the view model's load job, if there is one.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

/**
 * 关闭下载对话框
 */
class DownloadDialogDismissAction(
    private val viewModel: FlightControlSettingViewModel,
    private val showDownloadDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDownloadDialog.value = false
        // A null loadJob is skipped by the safe call, and cancel receives no cause.
        viewModel.loadJob?.cancel(null)
    }
}
