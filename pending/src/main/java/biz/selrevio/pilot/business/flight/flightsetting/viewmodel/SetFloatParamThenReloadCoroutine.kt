/*
 * Passes paramValue to checkYawRate and launches refreshYawRatePitch only on a true result; with
 * no service it returns at once.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun AdvancedTuningViewModel.SetFloatParamThenReloadCoroutine(paramValue: Float) {
        val service = parameterService ?: return
        if (service.checkYawRate(paramValue)) {
            viewModelScope.launch { refreshYawRatePitch() }
        }
    }
