/*
 * Adapts a slider's Float callback to the view model, so that each change passes the new value on
 * to the view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningDelayedSetter
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import kotlinx.coroutines.launch

/**
 * Callback class for ViewModel slider changes
 */
class ViewModelSliderCallback(private val viewModel: AdvancedTuningViewModel) :
    (Float) -> Unit {
    override fun invoke(value: Float) {
        // Launching in viewModelScope lets the callback return at once, and it starts a new
        // AdvancedTuningDelayedSetter job for every value.
        viewModel.viewModelScope.launch(block = AdvancedTuningDelayedSetter(viewModel, value))
    }
}
