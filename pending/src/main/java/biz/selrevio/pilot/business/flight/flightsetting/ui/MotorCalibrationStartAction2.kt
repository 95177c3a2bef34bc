/*
 * A click action that puts the calibration screen into a rotating state for motor 4 and asks the
 * view model to test that motor. It clears the servo and tail flags, sets rotating to true and
 * sets the rotation monitor to 4. It then passes the parsed throttle and duration, plus a
 * ClickSetRotating built on the same rotating state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.x1
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel
import kotlin.jvm.internal.Lambda
import motor.MotorCalibrationHelpers

// Starts rotating motor 4 with the entered throttle and duration
class MotorCalibrationStartAction2(
    private val viewModel: MotorCalibrationViewModel,
    private val isServo: x1<Boolean>,
    private val isTail: x1<Boolean>,
    private val isRotating: x1<Boolean>,
    private val rotationMonitor: androidx.compose.runtime.v1_2,
    private val throttleInput: x1<String>,
    private val durationInput: x1<String>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        MotorCalibrationHelpers.setIsServo(isServo, false)
        MotorCalibrationHelpers.setIsTail(isTail, false)
        MotorCalibrationHelpers.setIsRotating(isRotating, true)
        MotorCalibrationHelpers.setRotationMonitor(rotationMonitor, 4)
        // The flags above are already set before this call, whatever the input is. toIntOrNull
        // turns "" or "abc" into null and "50" into 50, so testMotor can receive null for either
        // value.
        viewModel.testMotor(
            4, throttleInput.value.toIntOrNull(),
            durationInput.value.toIntOrNull(),
            ClickSetRotating(isRotating)
        )
    }
}
