/*
 * Handles a chosen file by closing the file picker, storing its canonical path and then opening
 * the upgrade tip dialog.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import java.io.File

/**
 * 文件选择回调
 */
class FileSelectedHandler(
    private val filePath: MutableState<String>,
    private val showUpgradeTipDialog: MutableState<Boolean>,
    private val showFileDialog: MutableState<Boolean>
) : (File) -> Unit {
    override fun invoke(file: File) {
        showFileDialog.value = false
        // canonicalPath can throw IOException; the picker is already hidden by then, and the tip
        // dialog would stay closed.
        filePath.value = file.canonicalPath
        showUpgradeTipDialog.value = true
    }
}
