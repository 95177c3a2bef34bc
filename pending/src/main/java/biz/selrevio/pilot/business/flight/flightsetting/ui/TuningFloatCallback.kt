/*
 * Adapts a float input to the tuning view model by launching ApplyParamAndRestart in the view
 * model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ApplyParamAndRestart
import kotlinx.coroutines.launch

/**
 * Callback for tuning float input
 */
class TuningFloatCallback(private val viewModel: AdvancedTuningViewModel) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val model = viewModel
        // Launching returns at once, so the caller never waits for the apply step.
        model.getViewModelScope().launch(block = ApplyParamAndRestart(model, value))
    }
}
