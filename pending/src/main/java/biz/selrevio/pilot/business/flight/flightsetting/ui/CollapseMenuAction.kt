package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import functions.NoArgAction

/**
 * Closes a menu by clearing its expanded state. Calling it again leaves it false.
 */
class CollapseMenuAction(
    private val expanded: MutableState<Boolean>,
) : NoArgAction {
    override fun invoke() {
        expanded.value = false
    }
}
