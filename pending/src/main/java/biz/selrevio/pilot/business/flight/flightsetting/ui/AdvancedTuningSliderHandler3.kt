/*
 * Adapts a slider's float callback to the tuning view model. Every value change launches a new
 * coroutine in the view model's scope, which runs WriteTuningValueCoroutine with that value and
 * null; earlier launches are not cancelled.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.WriteTuningValueCoroutine
import kotlinx.coroutines.launch

class AdvancedTuningSliderHandler3(
    private val viewModel: AdvancedTuningViewModel,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        viewModel.viewModelScope.launch(block = WriteTuningValueCoroutine(viewModel, value, null))
    }
}
