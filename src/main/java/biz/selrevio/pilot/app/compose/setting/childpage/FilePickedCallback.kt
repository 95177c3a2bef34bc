/*
 * Handles a picked file by closing the file dialog, storing the file's canonical path and then
 * showing the upgrade tip dialog.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * 文件选择完成的回调
 * 
 * 当用户选择文件后：
 * 1. 隐藏文件选择对话框
 * 2. 保存文件路径
 * 3. 显示升级提示对话框
 */
class FilePickedCallback(
    private val filePath: MutableState<String>,
    private val showUpgradeTipDialog: MutableState<Boolean>,
    private val showFileDialog: MutableState<Boolean>
) : Lambda<Unit>(1), (File) -> Unit {
    override fun invoke(file: File) {
        showFileDialog.value = false
        // canonicalPath resolves relative segments and can throw IOException, which would leave
        // the tip dialog hidden.
        filePath.value = file.canonicalPath
        // This runs last, so the path is already stored when the tip dialog is turned on.
        showUpgradeTipDialog.value = true
    }
}
