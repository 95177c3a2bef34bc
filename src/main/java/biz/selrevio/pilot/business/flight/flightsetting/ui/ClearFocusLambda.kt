/*
 * Lets a caller clear focus through a plain () -> Unit by delegating to FocusManager.clearFocus.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.ui.focus.FocusManager

/**
 * 清除当前焦点。
 */
class ClearFocusLambda(
    private val focusManager: FocusManager,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
    }
}
