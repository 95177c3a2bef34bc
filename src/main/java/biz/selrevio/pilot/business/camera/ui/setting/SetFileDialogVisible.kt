/*
 * Writes the given Boolean straight into showFileSelectDialog, showing the file selection dialog
 * on true and hiding it on false.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState

/**
 * 设置文件选择对话框的显示状态
 */
class SetFileDialogVisible(
    private val showFileSelectDialog: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        showFileSelectDialog.value = p1
    }
}
