/*
 * Publishes the controller's minimum motor PWM into calibrationStepTwoFlow; a null controller or
 * null value leaves the flow unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun EscCalibrationViewModel.loadEscCalibrationState2() {

    parameterController?.let { controller ->

        controller.getMotorPwmMin()?.let { pwm ->

            calibrationStepTwoFlow.update { pwm }

        }

    }

}
