/*
 * Clears downloadPromptVisible and then opens the download dialog state.
 */
package biz.selrevio.pilot.app.compose.setting

import biz.selrevio.pilot.app.viewmodels.downloadPromptVisible
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

/**
 * Resets the download prompt state of [viewModel] and shows the download dialog.
 */
class ShowDownloadDialogAction(
    private val viewModel: AppSettingViewModel,
    private val showDownloadDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        while (true) {
            val stateFlow = this.viewModel.downloadPromptVisible
            val value = stateFlow.value
            // The loop retries until compareAndSet succeeds, so the prompt flag is false before
            // the loop exits.
            if (stateFlow.compareAndSet(value, false)) {
                break
            }
        }
        // Because of this order, the prompt flag is already false by the time showDownloadDialog
        // turns true.
        this.showDownloadDialog.value = true
    }
}
