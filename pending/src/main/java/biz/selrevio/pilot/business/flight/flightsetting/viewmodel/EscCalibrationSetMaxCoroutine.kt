/*
 * Sends maxPWM through setMotorSpinMax; only on success it launches EscCalibrationReadCoroutine in
 * viewModelScope without waiting for it, and a null controller does nothing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun EscCalibrationViewModel.escCalibrationSetMaxCoroutine(maxPWM: Float) {
    parameterController?.apply {
        val isSuccess = setMotorSpinMax(maxPWM)
        if (isSuccess) {
            viewModelScope.launch {
                EscCalibrationReadCoroutine()
            }
        }
    }
}
