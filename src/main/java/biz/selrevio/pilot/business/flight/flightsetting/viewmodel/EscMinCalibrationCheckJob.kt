/*
 * Writes the motor PWM minimum through the parameter controller and, only when the write reports
 * success, reloads the ESC calibration state in a new viewModelScope coroutine.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun EscCalibrationViewModel.escMinCalibrationCheckJob(min: Int) {
    val parameterController = parameterController ?: return
    val result = parameterController.setMotorPwmMin(min)
    if (result) {
        viewModelScope.launch { loadEscCalibrationState() }
    }
}
