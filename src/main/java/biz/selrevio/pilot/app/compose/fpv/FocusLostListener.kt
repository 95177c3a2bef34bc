/*
 * Focus callback that calls onFocusLost on every state whose isFocused is false, so several
 * unfocused states in a row each trigger it.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.ui.focus.FocusState

/**
 * 输入焦点变化时的回调；焦点丢失时调 [onFocusLost]。
 */
class FocusLostListener(
    private val onFocusLost: () -> Unit,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (!focusState.isFocused) {
            onFocusLost.invoke()
        }
    }
}
