/*
 * Makes a keyboard action handler that ignores its scope and clears focus through the given
 * FocusManager.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.text.KeyboardActionScope

fun ClearFocusOnAction(focusManager: FocusManager): (KeyboardActionScope) -> Unit = {
    focusManager.clearFocus()
}
