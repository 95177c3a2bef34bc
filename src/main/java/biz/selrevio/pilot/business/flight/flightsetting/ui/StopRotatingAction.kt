package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * Action for stopping rotating button (setter for isRotating)
 */
class StopRotatingAction(private val isRotating: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Only clears the flag; this action never sets it back to true.
        isRotating.value = false
    }
}
