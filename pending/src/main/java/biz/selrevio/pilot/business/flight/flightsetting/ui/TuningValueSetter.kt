/*
 * Float callback that applies a tuning value by launching ApplyTuningValueContinuation with the
 * view model and the new value in the view model's scope, returning before the value is applied.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ApplyTuningValueContinuation
import kotlinx.coroutines.launch

class TuningValueSetter(
    private val viewModel: AdvancedTuningViewModel
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        getViewModelScope(viewModel).launch(block = ApplyTuningValueContinuation(viewModel, value))
    }
}
