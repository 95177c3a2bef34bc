/*
 * Validates a tuning value with checkAtcRatRllP and, if it passes, launches
 * readRateRollPContinuation in viewModelScope without waiting for it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun setTuningValueAlt(viewModel: AdvancedTuningViewModel, value: Float) {
    val service = viewModel.parameterService ?: return
    val check = service.checkAtcRatRllP(value)
    // When the check returns false, nothing is re-read.
    if (check){
        viewModel.viewModelScope.launch {
            readRateRollPContinuation(viewModel)
        }
    }
}
