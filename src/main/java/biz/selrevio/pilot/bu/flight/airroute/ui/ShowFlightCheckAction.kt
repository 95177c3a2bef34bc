/*
 * Replaces the corridor segment selector with the flight check: it first sets the selector's state
 * to false, then sets the flight check's state to true.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState

internal class ShowFlightCheckAction(private val flightCheckVisible: MutableState<Boolean>, private val showCorridorSegmentSelectDelegate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showCorridorSegmentSelectDelegate.value = false
        flightCheckVisible.value = true
    }
}
