/*
 * A click action that starts motor 3. It clears the servo and tail flags, marks rotation as
 * active, stores 3 in rotationMonitor, and then asks the view model to send the command using the
 * entered throttle and duration. StopRotatingAction, holding isRotating, is passed as the end
 * callback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel

class StartMotorCalibrationAction3(
    private val viewModel: MotorCalibrationViewModel,
    private val isServo: MutableState<Boolean>,
    private val isTail: MutableState<Boolean>,
    private val isRotating: MutableState<Boolean>,
    private val rotationMonitor: MutableIntState,
    private val throttleInput: MutableState<String>,
    private val durationInput: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        isServo.value = false
        isTail.value = false
        isRotating.value = true
        rotationMonitor.intValue = 3
        viewModel.sendMotorCommandWithLevel(
            motorId = 3,
            forceLevel = throttleInput.value.toIntOrNull(),
            durationSec = durationInput.value.toIntOrNull(),
            onEnd = StopRotatingAction(isRotating)
        )
    }
}
