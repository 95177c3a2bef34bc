/*
 * Passes paramValue to readAtcStrRatP and launches refreshRollPitch only when that returns true;
 * with no service it does nothing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun AdvancedTuningViewModel.SetFloatParamThenRefreshCoroutine(paramValue: Float) {
        val service = parameterService ?: return
        if (service.readAtcStrRatP(paramValue)) {
            viewModelScope.launch { refreshRollPitch() }
        }
    }
