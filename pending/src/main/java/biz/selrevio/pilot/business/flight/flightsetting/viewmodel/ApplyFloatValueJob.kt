/*
 * Passes the value to checkQuadRatePitchI; only a true result launches a pitch rate gain reload in
 * viewModelScope, and a missing service returns at once.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun AdvancedTuningViewModel.applyFloatValueJob(value: Float) {
    val parameterService = parameterService ?: return
    val advancedTuning = parameterService.checkQuadRatePitchI(value)
    if (advancedTuning) {
        viewModelScope.launch { loadPitchRateGain() }
    }
}
