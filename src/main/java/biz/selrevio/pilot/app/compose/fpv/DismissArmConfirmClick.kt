/*
 * Click handler that sets showArmConfirmDialog to false; calling it when the flag is already false
 * changes nothing.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

/**
 * 关闭解锁确认对话框。
 */
class DismissArmConfirmClick(
    private val showArmConfirmDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showArmConfirmDialog.value = false
    }
}
