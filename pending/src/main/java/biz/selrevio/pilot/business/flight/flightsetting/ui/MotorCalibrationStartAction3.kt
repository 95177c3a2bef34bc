/*
 * Start action for motor calibration. It clears isServo, chooses tail and rotation handling by
 * vehicle type, and then sends a level-5 motor command with throttle and duration taken from the
 * text inputs through N0. A RotatingResetter over isRotating goes along with that command.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel
import vehicle.VehicleType

class MotorCalibrationStartAction3(
    private val scope: kotlinx.coroutines.e0_2,
    private val viewModel: MotorCalibrationViewModel,
    private val isServo: androidx.compose.runtime.x1<Boolean>,
    private val mavType: androidx.compose.runtime.v4_2<VehicleType>,
    private val isTail: androidx.compose.runtime.x1<Boolean>,
    private val isRotating: androidx.compose.runtime.x1<Boolean>,
    private val rotationMonitor: androidx.compose.runtime.v1_2,
    private val throttleInput: androidx.compose.runtime.x1<String>,
    private val durationInput: androidx.compose.runtime.x1<String>
) : () -> Unit {
    override fun invoke() {
        isServo.value = false
        // For fixed-wing, isTail is set and isRotating and rotationMonitor are left to a
        // RotationStartCoroutine on scope. Other types set them at once: isRotating to true and
        // rotationMonitor to 5, the same value sent as the level below.
        if (mavType.value == VehicleType.FIXED_WING) {
            isTail.value = true
            kotlinx.coroutines.i0_2.B(
                scope,
                null,
                null,
                RotationStartCoroutine(isRotating, rotationMonitor, null),
                3
            )
        } else {
            isTail.value = false
            isRotating.value = true
            rotationMonitor.intValue = 5
        }
        viewModel.sendMotorCommandWithLevel(
            5,
            kotlin.text.z_2.N0(throttleInput.value),
            kotlin.text.z_2.N0(durationInput.value),
            RotatingResetter(isRotating)
        )
    }
}
