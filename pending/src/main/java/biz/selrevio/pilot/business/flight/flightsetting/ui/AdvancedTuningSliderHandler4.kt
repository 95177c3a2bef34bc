/*
 * Turns each slider value into a SetFloatParamThenReloadCoroutine launched in the tuning view
 * model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SetFloatParamThenReloadCoroutine
import kotlinx.coroutines.launch

class AdvancedTuningSliderHandler4(private val viewModel: AdvancedTuningViewModel) :
    (Float) -> Unit {
    override fun invoke(value: Float) {
        // Nothing here waits for an earlier launch, so quick slider moves may overlap.
        viewModel.viewModelScope.launch(block = SetFloatParamThenReloadCoroutine(viewModel, value, null))
    }
}
