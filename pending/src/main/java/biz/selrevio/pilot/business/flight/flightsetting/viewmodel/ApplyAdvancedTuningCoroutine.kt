/*
 * Asks the parameter service to handle a yaw rate D value and, only when it reports true, launches
 * a sync in the view model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun applyAdvancedTuningCoroutine(model: AdvancedTuningViewModel, value: Float) {
    val parameterController = model.parameterService ?: return
    val booleanValue = parameterController.getRateYawD(value)
    if (booleanValue) {
        model.viewModelScope.launch { biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SyncYawRateDGain() }
    }
}
