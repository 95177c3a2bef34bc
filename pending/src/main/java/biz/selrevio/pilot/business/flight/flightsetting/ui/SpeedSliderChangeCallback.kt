/*
 * Function object that sets a slider value as the float parameter for the current frame, inside a
 * coroutine on the view model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import kotlinx.coroutines.launch

private class SpeedSliderChangeCallback(private val viewModel: AdvancedTuningViewModel) : Function1<Float, Unit> {
    override fun invoke(progress: Float) {
        // Each call starts a separate coroutine, which is cancelled when the view model is
        // cleared.
        viewModel.viewModelScope.launch {
            viewModel.setFloatParamForCurrentFrame(progress)
        }
    }
}
