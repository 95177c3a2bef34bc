/*
 * Passes a float to the parameter service and chains ReadPitchRateContinuation in the view model's
 * scope only when that call returns true.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun ApplyTuningValueAction2(model: AdvancedTuningViewModel, value: Float) {
    // A null parameterService skips the call and the chaining.
    model.parameterService?.let { paramService ->
        val writeSuccess = paramService.readRollRateK(value)
        if (writeSuccess) {
            model.viewModelScope.launch { ReadPitchRateContinuation(model) }
        }
    }
}
