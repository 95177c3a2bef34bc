/*
 * A keyboard action handler that clears focus through the captured FocusManager each time it
 * fires. The action scope argument is not used.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/**
 * 清除焦点操作 - 用于键盘动作回调
 */
class ClearFocusAction(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override operator fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
