/*
 * Reacts to a finished firmware download. It hides the download dialog in either case, and only on
 * success stores the local file's canonical path and opens the upgrade tip dialog.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState
import java.io.File

// 文件: DownloadResultAction.kt
class DownloadResultAction(
    private val filePath: MutableState<String>,
    private val localFile: File,
    private val showCameraUpgradeTipDialog: MutableState<Boolean>,
    private val showDownloadDialog: MutableState<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(downloadSuccessful: Boolean) {
        showDownloadDialog.value = false
        if (downloadSuccessful) {
            // canonicalPath resolves the path and can throw IOException.
            val canonicalPath = localFile.canonicalPath
            filePath.value = canonicalPath
            showCameraUpgradeTipDialog.value = true
        }
    }
}
