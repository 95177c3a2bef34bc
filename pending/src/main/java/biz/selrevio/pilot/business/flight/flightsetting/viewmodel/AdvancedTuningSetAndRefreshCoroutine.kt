package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 *设置Yaw_I,如果值变化，则重新同步.
 */
suspend fun AdvancedTuningSetAndRefreshCoroutine(model: AdvancedTuningViewModel, newValue: Float) {
    // Without a parameter service, nothing is compared or synced.
    val manager = model.parameterService ?: return
    if (manager.isYawRateIDifferent(newValue)) {
        model.viewModelScope.launch {
            YawRateISync(model)
        }
    }
}
