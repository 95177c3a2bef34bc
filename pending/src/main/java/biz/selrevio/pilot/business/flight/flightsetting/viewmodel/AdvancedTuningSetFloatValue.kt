/*
 * Passes value to setAtcAngYawP and, only when it returns true, launches
 * AtcYawPSyncCoroutine().run() in viewModelScope without waiting for it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun AdvancedTuningViewModel.advancedTuningSetFloatValue(value: Float) {
    parameterService?.let {p ->
        if (p.setAtcAngYawP(value)) {
            viewModelScope.launch {
                AtcYawPSyncCoroutine().run()
            }
        }
    }
}
