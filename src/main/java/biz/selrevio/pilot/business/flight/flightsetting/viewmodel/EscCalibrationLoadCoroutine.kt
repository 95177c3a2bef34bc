/*
 * Copies the motor spin arm value, as a float, into calibrationStepFourFlow; a missing controller
 * or a null value leaves the flow unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun EscCalibrationViewModel.EscCalibrationLoadCoroutine() {
        val controller = parameterController ?: return
        controller.getMotorSpinArm()?.let { calibrationValue ->
            val floatValue = calibrationValue.toFloat()
            calibrationStepFourFlow.update { floatValue }
        }
    }
