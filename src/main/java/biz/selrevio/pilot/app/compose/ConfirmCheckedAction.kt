/*
 * Adapts a Boolean callback to a no-argument action by passing the state's value as read at the
 * moment of invocation.
 */
package biz.selrevio.pilot.app.compose

import androidx.compose.runtime.MutableState

class ConfirmCheckedAction(
    private val onConfirmation: (Boolean) -> Unit,
    private val checkState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onConfirmation(checkState.value)
    }
}
