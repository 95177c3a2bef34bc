/*
 * Hands value to readPitchRateI; only on a true result does readPitchRateD run in a new
 * viewModelScope coroutine.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun AdvancedTuningViewModel.DispatchPitchRateUpdate(value: Float) {
    if (parameterService?.readPitchRateI(value) == true) {
        viewModelScope.launch {
            readPitchRateD()
        }
    }
}
