/*
 * Turns each Float reported through ValueCallback into a new coroutine on the view model's scope,
 * which runs ParameterValueWriter with that value. Successive values launch independent
 * coroutines, and none of them is awaited or cancelled here.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ParameterValueWriter
import functions.ValueCallback
import kotlinx.coroutines.launch
import screens.getViewModelScope

class AdvancedTuningGainAction(
    private val viewModel: AdvancedTuningViewModel,
) : ValueCallback<Float> {
    override fun invoke(f: Float) {
        getViewModelScope(viewModel).launch(
            block = ParameterValueWriter(viewModel, f, null)
        )
    }
}
