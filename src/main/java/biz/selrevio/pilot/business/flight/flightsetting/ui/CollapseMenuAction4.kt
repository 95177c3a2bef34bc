/*
 * Closes a menu by setting the shared expanded state to false; calling it again changes nothing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * Callback class for collapsing menu
 */
class CollapseMenuAction4(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
