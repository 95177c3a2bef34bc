/*
 * Stops the rotating state by setting isRotating to false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class RotatingResetAction(
    private val isRotating: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isRotating.value = false
    }
}
