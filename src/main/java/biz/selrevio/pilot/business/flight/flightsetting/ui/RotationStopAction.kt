/*
 * Action that sets the shared isRotating state to false whenever it is invoked.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class RotationStopAction(private val isRotating: androidx.compose.runtime.MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isRotating.value = false
    }
}
