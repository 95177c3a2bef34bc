/*
 * A one-argument action that runs a test on the motor number it is given. It does this only when
 * the readyTest state is true. It passes the captured view model, flags, monitor and text states
 * unchanged to MotorCalibrationHelpers.startMotorTest.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.x1
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel
import kotlin.jvm.internal.Lambda
import motor.MotorCalibrationHelpers

class MotorTestStepLambda(
    private val readyTest: x1<Boolean>,
    private val viewModel: MotorCalibrationViewModel,
    private val isServo: x1<Boolean>,
    private val isTail: x1<Boolean>,
    private val isRotating: x1<Boolean>,
    private val rotationMonitor: androidx.compose.runtime.v1_2,
    private val throttleInput: x1<String>,
    private val durationInput: x1<String>,
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(motorNum: Int) {
        // The state is read at call time, not at construction. When it is false the call does
        // nothing, so a tap before the state turns true is simply dropped.
        if (readyTest.value) {
            MotorCalibrationHelpers.startMotorTest(
                viewModel, isServo, isTail, isRotating, rotationMonitor,
                throttleInput, durationInput, motorNum
            )
        }
    }
}
