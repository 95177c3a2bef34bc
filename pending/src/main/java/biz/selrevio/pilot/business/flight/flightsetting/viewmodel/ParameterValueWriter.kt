package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import app.ui.screens.getViewModelScope
import kotlinx.coroutines.launch

/**
 * Write the value and launch a follow-up update on success.
 */
private suspend fun AdvancedTuningViewModel.ParameterValueWriter(value: Float) {
    val service = parameterService ?: return
    val success = service.writeQRatePitchD(value)
    if (success) {
        // The refresh is launched separately, so this function returns without waiting for it.
        getViewModelScope().launch {
            RatePitchDUpdate()
        }
    }
}
