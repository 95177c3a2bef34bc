/*
 * Hides the download dialog, then cancels whatever job StartUpgradeDownloadAction stored in
 * downloadJob; with no job stored only the dialog closes.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

class CancelDownloadAction(
    private val viewModel: AppSettingViewModel,
    private val showDownloadDialog: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        showDownloadDialog.value = false
        viewModel.downloadJob?.cancel(null)
    }
}
