/*
 * Sets expandedDelegate to false each time it is invoked, so readers of that state see it
 * collapsed.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class CollapseDropdown(
    private val expandedDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedDelegate.value = false
    }
}
