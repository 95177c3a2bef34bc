package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * Only clears the rotating flag. No command is sent to the motors.
 */
class RotationStopAction(private val isRotating: androidx.compose.runtime.x1<Boolean>) : () -> Unit {
    override fun invoke() {
        isRotating.value = false
    }
}
