/*
 * Sets the shared isRotating state to false, doing exactly what ClearRotatingFlag does.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class HideRotatingFlag(
    private val isRotatingDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isRotatingDelegate.value = false
    }
}
