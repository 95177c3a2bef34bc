/*
 * Writes a float through the parameter service and, only when that write returns true, launches
 * AdvancedTuningSyncCoroutine.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun ApplyTuningValueAndRefreshAction(model: AdvancedTuningViewModel, value: Float) {
    model.parameterService?.let { paramService ->
        val writeSuccess = paramService.checkAtcRatRllI(value)
        if (writeSuccess) {
            // The launched job runs on its own, so this function returns without waiting for it.
            model.viewModelScope.launch { AdvancedTuningSyncCoroutine(model) }
        }
    }
}
