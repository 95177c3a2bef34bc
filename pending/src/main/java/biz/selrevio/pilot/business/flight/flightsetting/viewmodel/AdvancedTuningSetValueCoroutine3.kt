/*
 * Writes the pitch angle P value and launches PitchAngleSync only when the write reports success.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private suspend fun AdvancedTuningViewModel.AdvancedTuningSetValueCoroutine3(pitchAngle: Float) {
    val ret = parameterService?.writeQAnglePitchP(pitchAngle) ?: return
    if (ret) {
        viewModelScope.launch { PitchAngleSync() }
    }
}
