/*
 * Calls onDismiss, then passes onConfirm a new list copied from selectedFiles' current value; that
 * value must be Iterable, or the cast throws.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableState

/**
 * 关闭并确认操作委托
 * 
 * 用于在关闭对话框后执行确认回调
 */
class DismissAndConfirmAction(
    private val onDismiss: () -> Unit,
    private val onConfirm: (List<*>) -> Unit,
    private val selectedFiles: MutableState<*>
) : Function0<Unit> {
    
    override fun invoke() {
        // 先关闭对话框
        onDismiss()
        // 再执行确认回调
        onConfirm((selectedFiles.value as Iterable<*>).toList())
    }
}
