/*
 * Click handler that sets the shared expanded flag and never clears it, so repeated clicks change
 * nothing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * Sets [expanded] to true.
 */
class ExpandedStateSetter(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
