/*
 * Zero-argument callback that forwards the motor calibration view model, the servo, tail and
 * rotating flags, rotationMonitor and the throttle and duration inputs to
 * MotorTestFunctions.handleMotorTest, always with the trailing argument 2.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.v1_2
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel
import kotlin.jvm.internal.Lambda
import motortest.MotorTestFunctions

class MotorTestResetAction(
    private val viewModel: MotorCalibrationViewModel,
    private val isServo: MutableState<Boolean>,
    private val isTail: MutableState<Boolean>,
    private val isRotating: MutableState<Boolean>,
    private val rotationMonitor: v1_2,
    private val throttleInput: MutableState<String>,
    private val durationInput: MutableState<String>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The states go in as MutableState holders, not values, so handleMotorTest works with
        // their current contents.
        MotorTestFunctions.handleMotorTest(
            viewModel,
            isServo, isTail, isRotating, rotationMonitor, throttleInput, durationInput,
            2,
        )
    }
}
