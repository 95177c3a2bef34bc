package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel

/**
 * Sends a motor command for monitor 7 and starts the rotation state.
 *
 * Behavior:
 *   1. isServo = false, isRotating = true, rotationMonitor = 7
 *   2. Parses throttleInput/durationInput as integers (null if not a number)
 *   3. Calls viewModel.sendMotorCommandWithLevel(7, throttle, duration, RotationStopper(isRotating))
 */
class StartMotorCalibrationAction2(
    private val viewModel: MotorCalibrationViewModel,
    private val isServo: MutableState<Boolean>,
    private val isRotating: MutableState<Boolean>,
    private val rotationMonitor: MutableIntState,
    private val throttleInput: MutableState<String>,
    private val durationInput: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // State is set before the command is sent, so the UI shows monitor 7 rotating even if the
        // command fails.
        isServo.value = false
        isRotating.value = true
        rotationMonitor.intValue = 7
        // Monitor 7 must match rotationMonitor above; empty or non-integer text such as "1.5" is
        // passed as null, not rejected.
        viewModel.sendMotorCommandWithLevel(
            7,
            throttleInput.value.toIntOrNull(),
            durationInput.value.toIntOrNull(),
            RotationStopper(isRotating)
        )
    }
}
