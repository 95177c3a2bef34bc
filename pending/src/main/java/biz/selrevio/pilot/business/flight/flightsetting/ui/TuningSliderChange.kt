/*
 * Turns each slider change into its own coroutine in the view model's scope that calls
 * setTuningValueAltCoroutine; earlier launches are not cancelled, so several may overlap.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.setTuningValueAltCoroutine
import kotlinx.coroutines.launch

class TuningSliderChange(private val viewModel: AdvancedTuningViewModel) : (Float) -> Unit {
    override fun invoke(f: Float) {
        viewModel.viewModelScope.launch { setTuningValueAltCoroutine(viewModel, f) }
    }

}
