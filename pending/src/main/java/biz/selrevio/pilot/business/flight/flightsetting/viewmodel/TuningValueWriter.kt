/*
 * Launches LoadAtcPitchDCoroutine in the view model scope, but only when isPitchRateDDifferent
 * accepts the value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun AdvancedTuningViewModel.TuningValueWriter(value: Float) {
    val parameterService = parameterService ?: return
    if (!parameterService.isPitchRateDDifferent(value)) return

    // The launch is not awaited.
    viewModelScope.launch {
        LoadAtcPitchDCoroutine()
    }
}
