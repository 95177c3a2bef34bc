package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Writes the yaw P value and refreshes it after a successful write.
 */
internal suspend fun AdvancedTuningViewModel.writeValue(value: Float) {
    val ctrl = parameterService ?: return
    val ok = ctrl.writeFloatParam(value)
    if (ok) {
        // The refresh is launched so this returns without waiting. A failed write leaves state
        // untouched.
        viewModelScope.launch {
            refreshYawP()
        }
    }
}
