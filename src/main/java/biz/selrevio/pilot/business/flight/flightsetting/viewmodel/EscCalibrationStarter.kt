/*
 * Calls EscCalibrationLoadCoroutine() in a new viewModelScope coroutine and returns without
 * waiting for it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun EscCalibrationViewModel.escCalibrationStarter() {
    viewModelScope.launch {
        EscCalibrationLoadCoroutine()
    }
}
