/*
 * Sets showCaliNotComplete to false when invoked, with no other effect; it never sets it true.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class HideCaliNotCompleteAction2(
    private val showCaliNotComplete: MutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        showCaliNotComplete.value = false
    }
}
