package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * Stops the rotation state by setting [isRotating] to false.
 */
class StopRotationAction(private val isRotating: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Only the flag changes; no motor command is sent here.
        isRotating.value = false
    }
}
