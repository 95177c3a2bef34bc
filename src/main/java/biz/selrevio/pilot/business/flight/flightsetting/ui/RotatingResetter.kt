/*
 * Click handler that clears the rotating flag by setting it to false, with no other effect.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class RotatingResetter(
    private val isRotating: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isRotating.value = false
    }
}
