/*
 * Every Float received launches its own coroutine on the view model scope, running
 * AdvancedTuningWriter with that value. Nothing here orders, awaits or cancels those coroutines
 * beyond what the scope itself provides.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningWriter
import functions.ValueCallback
import kotlinx.coroutines.launch
import screens.getViewModelScope

class AdvancedTuningValueAction(
    private val viewModel: AdvancedTuningViewModel,
) : ValueCallback<Float> {
    override fun invoke(f: Float) {
        getViewModelScope(viewModel).launch(
            block = AdvancedTuningWriter(viewModel, f, null)
        )
    }
}
