/*
 * Adapts a float input to the tuning view model by launching AdvancedTuningSetFloatValue, instead
 * of ApplyParamAndRestart.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningSetFloatValue
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import kotlinx.coroutines.launch

/**
 * Callback for tuning float input (setFloatValue)
 */
class TuningFloatCallbackAlt(private val viewModel: AdvancedTuningViewModel) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val model = viewModel
        // The coroutine runs in the view model's scope, so it is not tied to the composable that
        // fired the callback.
        model.getViewModelScope().launch(block = AdvancedTuningSetFloatValue(model, value))
    }
}
