/*
 * Passes each float it receives to the tuning view model by launching an ApplyTuningValueAction
 * coroutine in viewModelScope, so the call returns at once and the work is cancelled with that
 * scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ApplyTuningValueAction
import kotlinx.coroutines.launch

class AdvancedTuningValueHandler(
    private val viewModel: AdvancedTuningViewModel,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        viewModel.viewModelScope.launch(block = ApplyTuningValueAction(viewModel, value))
    }
}
