/*
 * Passes each new slider value to applyTuningValue in a coroutine on the view model's scope, so
 * the caller never waits on the update.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import kotlinx.coroutines.launch

class TuningValueChangeHandler3(
    private val viewModel: AdvancedTuningViewModel,
) : (Float) -> Unit {
    override fun invoke(newValue: Float) {
        getViewModelScope(viewModel).launch {
            applyTuningValue(viewModel, newValue)
        }
    }
}
