/*
 * Closes the download dialog and cancels the job stored by DownloadUpgradeAction; if no job has
 * been started, only the dialog is hidden.
 */
package biz.selrevio.pilot.app.compose

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.viewmodels.AppViewModel

class CancelDownloadAction(
    private val appViewModel: AppViewModel,
    private val showDownloadDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDownloadDialog.value = false
        appViewModel.job?.cancel()
    }

}
