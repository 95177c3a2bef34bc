/*
 * Float callback that launches ApplyTuningValueAltContinuation with the view model and the new
 * value in the view model's scope, returning before that work completes.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ApplyTuningValueAltContinuation
import kotlinx.coroutines.launch

class TuningValueSetterAlt(
    private val viewModel: AdvancedTuningViewModel
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        getViewModelScope(viewModel).launch(block = ApplyTuningValueAltContinuation(viewModel, value))
    }
}
