/*
 * Sends the text field's current value through inputCallback when a keyboard action fires.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

/**
 * 键盘动作回调，做三件事：
 *  1. `isSent = true` —— 标记用户已提交；
 *  2. 清除当前焦点；
 *  3. 把当前输入框中的字符串回调到上层。
 */
class InputSubmitLambda(
    private val focusManager: FocusManager,
    private val inputCallback: (String) -> Unit,
    private val isSent: MutableState<Boolean>,
    private val inputValue: MutableState<String>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // isSent becomes true before the callback runs. The callback gets inputValue exactly as it
        // stands at that moment, for example "12.5", with no trimming or parsing done here.
        isSent.value = true
        focusManager.clearFocus()
        inputCallback(inputValue.value)
    }
}
