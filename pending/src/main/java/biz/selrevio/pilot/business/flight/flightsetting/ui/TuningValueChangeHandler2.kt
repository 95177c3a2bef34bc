/*
 * Each slider value is passed to AdvancedTuningSetHeightValue, launched in the view model's scope.
 * Every call starts its own coroutine, and invoke returns without waiting for it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningSetHeightValue
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import kotlinx.coroutines.launch

class TuningValueChangeHandler2(
    private val viewModel: AdvancedTuningViewModel
) : (Float) -> Unit {
    override fun invoke(f: Float) {
        getViewModelScope(viewModel).launch(block = AdvancedTuningSetHeightValue(viewModel, f, null))
    }
}
