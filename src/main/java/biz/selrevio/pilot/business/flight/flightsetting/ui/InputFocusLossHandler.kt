/*
 * A focus listener that puts the original value back into the input field when focus is lost
 * before the edit has been sent.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class InputFocusLossHandler(
    private val value: String,
    private val isSent: MutableState<Boolean>,
    private val inputValue: MutableState<String>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // Gaining focus, or losing it once isSent is true, leaves the typed text as it is.
        if (!focusState.isFocused && !isSent.value) {
            inputValue.value = value
        }
    }
}
