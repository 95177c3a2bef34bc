/*
 * Keyboard action handler that submits the current input text.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class ImeActionHandler(
    private val focusManager: FocusManager,
    private val inputCallback: (String) -> Unit,
    private val isSent: MutableState<Boolean>,
    private val inputValue: MutableState<String>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // isSent is set before focus is cleared, so a focus listener that checks it, such as
        // FocusLostSync, keeps the typed text instead of restoring the old value.
        isSent.value = true
        focusManager.clearFocus()
        inputCallback(inputValue.value)
    }
}
