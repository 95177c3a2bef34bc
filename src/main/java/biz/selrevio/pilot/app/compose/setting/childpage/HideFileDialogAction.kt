/*
 * Sets showFileDialog to false, so a file-picker dialog reading that state closes.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * 隐藏文件选择对话框
 * 
 * 设置 showFileDialog MutableState为false
 */
class HideFileDialogAction(
    private val showFileDialog: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        showFileDialog.value = false
    }
}
