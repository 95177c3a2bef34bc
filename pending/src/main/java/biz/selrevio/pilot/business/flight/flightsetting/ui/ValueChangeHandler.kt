/*
 * Turns each float from a slider into a coroutine on the view model's own viewModelScope that runs
 * AdvancedParamSetter with that value, so the work is cancelled when the view model is cleared.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedParamSetter
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import kotlinx.coroutines.launch

class ValueChangeHandler(
    private val viewModel: AdvancedTuningViewModel
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val scope = viewModel.viewModelScope
        scope.launch(block = AdvancedParamSetter(viewModel, value))
    }
}
