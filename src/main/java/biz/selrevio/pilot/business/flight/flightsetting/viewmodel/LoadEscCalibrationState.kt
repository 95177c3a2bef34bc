/*
 * Reads the maximum motor PWM from the parameter controller and stores it, converted to Int, in
 * calibrationStepThreeFlow.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

class LoadEscCalibrationState(private val viewModel: EscCalibrationViewModel) {
    suspend operator fun invoke() {
        // A null controller or a null result leaves the flow untouched.
        viewModel.parameterController?.getMotorPwmMax()?.let { maxPwm ->
            val pwm = maxPwm.toInt()
            viewModel.calibrationStepThreeFlow.update { pwm }
        }
    }
}
