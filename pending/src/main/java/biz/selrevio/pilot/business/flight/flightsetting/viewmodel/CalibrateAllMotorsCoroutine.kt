/*
 * Starts a motor stop test for every motor in the current list. Each test is launched on the scope
 * without being awaited, with a 50 ms pause after each launch.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.motor.MotorController
import biz.selrevio.core.flycontrol.controller.microservices.motor.MotorStopTest
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private suspend fun MotorCalibrationViewModel.calibrateAllMotors() {
    motorListState.motors.value.forEach { motorData: MotorData ->
        val motor: MotorController? = motorController
        motor?.run {
            scope.launch(block = MotorStopTest(this, motorData.number, null))
        }
        // The pause happens even when motorController is null and no test was launched.
        delay(50L)
    }
}
