/*
 * Acts as an (Int) -> Unit callback that starts a motor test for the given motor id through
 * SharedFunctions.runMotorTest, passing the view model and every state holder it was built with.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.v1_2
import androidx.compose.runtime.x1
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel
import shared.SharedFunctions

class MotorTestTrigger(private val readyTestDelegate:x1<Boolean>, private val viewModel:MotorCalibrationViewModel, private val isServoDelegate:x1<Boolean>, private val isTailDelegate:x1<Boolean>, private val isRotatingDelegate:x1<Boolean>, private val rotationMonitorDelegate:v1_2<Boolean>, private val throttleInputDelegate:x1<String>, private val durationInputDelegate:x1<String>):(Int) -> Unit{
    override operator fun invoke(motorId:Int) {
        // The ready flag is read on each call, so a click made while it holds false is ignored and
        // a later change takes effect without rebuilding this object.
        if(readyTestDelegate.value) {
            SharedFunctions.runMotorTest(viewModel, isServoDelegate, isTailDelegate, isRotatingDelegate, rotationMonitorDelegate, throttleInputDelegate, durationInputDelegate, motorId)
        }
    }
}
