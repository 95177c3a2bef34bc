/*
 * Starts a motor test rotation. It clears the servo flag, marks rotation as active and stores 8 in
 * the monitor state. It then sends a motor command at level 8 with the throttle and duration text,
 * plus a RotationStopper2 bound to isRotating.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel

class MotorRotationStartAction(
    private val viewModel: MotorCalibrationViewModel,
    private val isServo: MutableState<Boolean>,
    private val isRotating: MutableState<Boolean>,
    private val rotationMonitor: MutableIntState,
    private val throttleInput: MutableState<String>,
    private val durationInput: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        isServo.value = false
        isRotating.value = true
        // This 8 matches the level passed to sendMotorCommandWithLevel below, so if one changes
        // the other should change with it.
        rotationMonitor.intValue = 8
        viewModel.sendMotorCommandWithLevel(8, kotlin.text.z_2.N0(throttleInput.value as String), kotlin.text.z_2.N0(durationInput.value as String), RotationStopper2(isRotating))
    }
}
