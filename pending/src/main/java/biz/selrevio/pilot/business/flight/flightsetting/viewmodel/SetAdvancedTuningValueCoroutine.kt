/*
 * Passes a new roll-rate D value to the parameter service and reloads the roll-rate D tuning once
 * the service accepts it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SetAdvancedTuningValueCoroutine(
    private val viewModel: AdvancedTuningViewModel,
    private val value: Float
) {

    suspend fun invoke() {
        viewModel.parameterService?.let {
            val checkResult = it.checkQuadRateRollD(value)
            // The reload runs in viewModelScope, so invoke returns without waiting for it. A false
            // result or a missing service leaves the view model unchanged.
            if (checkResult){
                viewModel.viewModelScope.launch {
                    LoadRollRateDTuning(viewModel).invoke()
                }
            }
        }
    }
}
