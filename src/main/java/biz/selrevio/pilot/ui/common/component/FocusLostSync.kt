package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusLostSync(
    private val value: String,
    private val isSent: MutableState<Boolean>,
    private val inputValue: MutableState<String>,
) : (FocusState) -> Unit {
    /**
     * isSent guards the revert, so text submitted via the IME action survives losing focus.
     */
    override fun invoke(focusState: FocusState) {
        // Restore the original value when focus is lost without sending
        if (!focusState.isFocused && !isSent.value) {
            inputValue.value = value
        }
    }
}
