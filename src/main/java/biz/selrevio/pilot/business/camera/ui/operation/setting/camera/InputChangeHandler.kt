/*
 * A text change callback that first stores the new text in the shared state and then passes it on
 * to the caller's callback.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

private class InputChangeHandler(
    private val inputCallback: (String) -> Unit,
    private val inputValueDelegate: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The state is written first, so any read of that state from inside the callback already
        // sees the new text.
        inputValueDelegate.value = it
        inputCallback.invoke(it)
    }
}
