/*
 * Passes the minimum to isMotorSpinMinDifferent and launches EscCalibrationReadCoroutine2 only
 * when it returns true; a null controller ends the job.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun EscCalibrationViewModel.EscCalibrationMinSetJob(min: Float) {
    val result = (parameterController ?: return).isMotorSpinMinDifferent(min)
    if (result) {
        viewModelScope.launch { EscCalibrationReadCoroutine2() }
    }
}
