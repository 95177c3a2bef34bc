/*
 * Stops a rotation by setting the shared isRotating state to false when invoked.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class RotationStopper(
    private val isRotating: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isRotating.value = false
    }
}
