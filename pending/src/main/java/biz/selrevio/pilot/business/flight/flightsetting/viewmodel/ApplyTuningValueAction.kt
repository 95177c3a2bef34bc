/*
 * Passes a tuning value to checkQuadRateRollI and, only on a true result, launches
 * RollRateRefresher in the view model scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun ApplyTuningValueAction(vm: AdvancedTuningViewModel, value: Float) {
    vm.parameterService?.let { svc ->
        val ok = svc.checkQuadRateRollI(value)
        if (ok) vm.viewModelScope.launch { RollRateRefresher(vm) }
    }
}
