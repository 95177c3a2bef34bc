/*
 * Opens the download dialog by setting the shared flag that CancelDownloadAction and
 * DownloadUpgradeAction later clear.
 */
package biz.selrevio.pilot.app.compose

import androidx.compose.runtime.MutableState

class ShowDownloadDialogAction(private val showDownloadDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDownloadDialog.value = true
    }

}
