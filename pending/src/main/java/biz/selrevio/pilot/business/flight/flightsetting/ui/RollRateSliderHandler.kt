/*
 * Turns each slider value into a coroutine on the view model's scope that runs RollRateSetter with
 * that value, so the write is cancelled along with the view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.RollRateSetter
import kotlinx.coroutines.launch

class RollRateSliderHandler(private val viewModel: AdvancedTuningViewModel) : (Float) -> Unit {

    override fun invoke(f: Float) {
        viewModel.viewModelScope.launch(block = RollRateSetter(viewModel, f, null))
    }
}
