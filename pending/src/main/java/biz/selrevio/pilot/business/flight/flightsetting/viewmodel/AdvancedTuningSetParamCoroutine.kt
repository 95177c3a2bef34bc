/*
 * Writes atcSpeedP through parameterService and, only on success, launches loadAtcSpeedP in
 * viewModelScope, so this function returns without waiting for it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun AdvancedTuningViewModel.advancedTuningSetParamCoroutine(atcSpeedP: Float) {
    parameterService?.apply {
        val isSuccess = setAtcSpeedP(atcSpeedP)
        if (isSuccess) {
            viewModelScope.launch {
                loadAtcSpeedP()
            }
        }
    }
}
