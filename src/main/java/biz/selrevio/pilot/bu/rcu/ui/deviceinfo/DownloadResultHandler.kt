/*
 * Receives the success flag of a finished download and hides the download dialog in either case.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel
import java.io.File

class DownloadResultHandler(
    private val viewModel: DeviceInfoViewModel,
    private val lockFile: File,
    private val showDownloadDialog: MutableState<Boolean>,
    private val showTipDialog: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        showDownloadDialog.value = false
        // Only on success is lockFile stored in downloadedFile and the tip dialog shown; a failure
        // leaves downloadedFile as it was.
        if (success) {
            viewModel.downloadedFile.set(lockFile)
            showTipDialog.value = true
        }
    }
}
