/*
 * Calls onConfirm with the state's value as read at click time, not as it was at construction.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState

class ConfirmClickAction(
    private val onConfirm: (String) -> Unit,
    private val textDelegate: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        onConfirm.invoke(textDelegate.value)
    }
}
