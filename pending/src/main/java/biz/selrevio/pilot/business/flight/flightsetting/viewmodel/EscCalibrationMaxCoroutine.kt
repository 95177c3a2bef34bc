/*
 * Passes the PWM maximum to the parameter controller and reloads ESC calibration state only when
 * that call returns true.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private suspend fun EscCalibrationViewModel.EscCalibrationMaxCoroutine(value: Int) {
    val ret = parameterController?.getMotPwmMax(value) ?: return
    if (ret) {
        viewModelScope.launch { LoadEscCalibrationState() }
    }
}
