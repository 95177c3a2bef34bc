/*
 * Sends value through readPitchRateD; only when it returns true does updateRollRateFlow run in a
 * viewModelScope coroutine.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun AdvancedTuningViewModel.StartPitchRateReadFromUi(value: Float) {
    if (parameterService?.readPitchRateD(value) == true) {
        viewModelScope.launch {
            updateRollRateFlow()
        }
    }
}
