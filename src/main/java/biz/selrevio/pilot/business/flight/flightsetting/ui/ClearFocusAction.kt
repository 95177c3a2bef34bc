/*
 * Clears the current focus through the given FocusManager when invoked.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.ui.focus.FocusManager

/**
 * Action for clearing focus (clearFocus)
 */
class ClearFocusAction(private val focusManager: FocusManager) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
    }
}
