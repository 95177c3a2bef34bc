/*
 * Sets the shared isRotating state to false each time it is invoked, so any reader of that state
 * recomposes.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class ClearRotatingFlag(
    private val isRotatingDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isRotatingDelegate.value = false
    }
}
