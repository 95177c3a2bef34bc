/*
 * Validates a value with checkMcRollP and, if it passes, launches loadRollPidJob in
 * viewModelScope, returning without waiting for it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun setTuningValue(viewModel: AdvancedTuningViewModel, value: Float) {
    val service = viewModel.parameterService ?: return
    val check = service.checkMcRollP(value)
    if (check){
        viewModel.viewModelScope.launch {
            loadRollPidJob(viewModel)
        }
    }
}
