package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 写入偏航速率I增益，成功后重新同步。
 */
private suspend fun AdvancedTuningViewModel.ValueUpdater(value: Float) {
    val service = parameterService ?: return
    if(service.getRateYawI(value)){
        // The resync runs in a new viewModelScope coroutine, so this function returns before it
        // finishes.
        viewModelScope.launch {
            YawRateISync()
        }
    }
}
