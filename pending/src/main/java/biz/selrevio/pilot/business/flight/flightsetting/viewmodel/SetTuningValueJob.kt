/*
 * Applies a roll-rate P tuning value through the parameter service and, if that succeeds, reloads
 * the value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetTuningValueJob(private val viewModel: AdvancedTuningViewModel, private val value: Float) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no parameter service, the job returns silently and no reload is started.
        val service = viewModel.parameterService ?: return
        // Only a true result from getRateRollP launches LoadRollRatePCoroutine, so a failed write
        // leaves the displayed value unchanged.
        if (service.getRateRollP(value)) {
            viewModel.viewModelScope.launch(block = LoadRollRatePCoroutine(viewModel))
        }
    }
}
