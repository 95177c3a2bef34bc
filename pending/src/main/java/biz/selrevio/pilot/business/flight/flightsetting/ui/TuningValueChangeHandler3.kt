package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import kotlinx.coroutines.launch

class TuningValueChangeHandler3(
    private val viewModel: AdvancedTuningViewModel,
) : (Float) -> Unit {
    override fun invoke(newValue: Float) {
        // Each change launches its own coroutine; their completion order is not enforced here.
        viewModel.viewModelScope.launch {
            applyTuningValue(viewModel, newValue)
        }
    }
}
