/*
 * Handles a chosen firmware file: it closes the file picker, stores the file's canonical path,
 * then opens the upgrade tip dialog.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState
import java.io.File

/**
 * 固件文件选择完成
 */
internal class FirmwareFileSelectedAction(
    private val showFileSelectDialog: MutableState<Boolean>,
    private val filePath: MutableState<String>,
    private val showCameraUpgradeTipDialog: MutableState<Boolean>
) : (File) -> Unit {
    override fun invoke(file: File) {
        showFileSelectDialog.value = false
        // canonicalPath can throw IOException, and then the tip dialog is never shown.
        filePath.value = file.canonicalPath
        showCameraUpgradeTipDialog.value = true
    }
}
