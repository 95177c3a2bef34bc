/*
 * Hides the flight check by setting the shared visibility state to false on every call.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.runtime.MutableState

class DismissFlightCheckAction(
    private val flightCheckVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flightCheckVisible.value = false
    }
}
