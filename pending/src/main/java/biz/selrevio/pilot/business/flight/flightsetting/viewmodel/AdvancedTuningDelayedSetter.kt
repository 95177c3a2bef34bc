/*
 * Writes the roll angle P gain via the view model's parameter service; a missing service or a
 * failed write ends it there.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AdvancedTuningDelayedSetter(
    private val viewModel: AdvancedTuningViewModel,
    private val value: Float
) : suspend () -> Unit {

    override suspend fun invoke() {
        val parameterService = viewModel.parameterService
        if (parameterService == null) return

        val result = parameterService.setRollAnglePGain(value)
        if (result) {
            // The reload runs as its own coroutine, so invoke returns without waiting for it.
            viewModel.viewModelScope.launch {
                AdvancedTuningRollPLoader(viewModel).invoke()
            }
        }
    }
}
