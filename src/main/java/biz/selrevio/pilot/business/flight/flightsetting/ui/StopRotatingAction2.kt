/*
 * Stops rotation by clearing the shared isRotating flag and touches no other state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

private class StopRotatingAction2(
    private val isRotating: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        isRotating.value = false
    }
}
