/*
 * Mirrors each edit into local text state, then passes the same text on to the caller's callback.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

class InputChangeAction(
    private val inputCallback: (String) -> Unit,
    private val inputValue: MutableState<String>
): (String) -> Unit {
    override fun invoke(value: String) {
        // The state is updated first, so the callback runs after the local value already matches.
        inputValue.value = value
        inputCallback(value)
    }

}
