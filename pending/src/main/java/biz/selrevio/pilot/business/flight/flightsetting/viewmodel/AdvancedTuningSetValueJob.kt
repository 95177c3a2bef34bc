/*
 * Checks the value through the parameter service and launches LoadRollPidCoroutine only when the
 * check returns true; a null service ends the job.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun AdvancedTuningViewModel.AdvancedTuningSetValueJob(value: Float) {
    val result = (parameterService ?: return).checkQuadAngleRollP(value)
    if (result) {
        viewModelScope.launch { LoadRollPidCoroutine() }
    }
}
