/*
 * Closes the download dialog whatever the outcome, and only on success stores the file's canonical
 * path and opens the upgrade tip dialog.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import java.io.File

// ── Callbacks ──
class DownloadCompleteCallback(
    private val filePath: MutableState<String?>,
    private val localFile: File,
    private val showUpgradeTipDialog: MutableState<Boolean>,
    private val showDownloadDialog: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        showDownloadDialog.value = false
        if (success) {
            // The path is set before the tip dialog is shown, so the dialog sees it. After a
            // failure, filePath keeps whatever value it had before.
            filePath.value = localFile.canonicalPath
            showUpgradeTipDialog.value = true
        }
    }
}
