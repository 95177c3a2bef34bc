/*
 * Function object that takes a slider value and, inside a coroutine on the view model's scope,
 * sets it as the rate parameter for the current frame.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import kotlinx.coroutines.launch

private class RateSliderChangeCallback(
    private val viewModel: AdvancedTuningViewModel,
) : (Float) ->
Unit {
    override fun invoke(progress: Float) {
        // Each call launches its own coroutine, which is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.setRateParamForCurrentFrame(progress)
        }
    }
}
