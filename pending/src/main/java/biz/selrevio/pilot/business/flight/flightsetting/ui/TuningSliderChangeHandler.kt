/*
 * Turns slider values into coroutine launches that store them through
 * SetAdvancedTuningValueCoroutine.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SetAdvancedTuningValueCoroutine
import kotlinx.coroutines.launch

/**
 * Each value starts its own coroutine in viewModelScope, so unfinished work is cancelled when the
 * view model is cleared.
 */
fun TuningSliderChangeHandler(viewModel: AdvancedTuningViewModel): (Float) -> Unit = {
    viewModel.viewModelScope.launch {
        SetAdvancedTuningValueCoroutine(viewModel, it)
    }
}
