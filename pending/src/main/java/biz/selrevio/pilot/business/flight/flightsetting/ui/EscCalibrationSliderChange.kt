/*
 * Builds a slider callback that hands each new value to the ESC calibration view model in its own
 * coroutine.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscCalibrationViewModel
import kotlinx.coroutines.launch

// Handle slider value change
fun EscCalibrationSliderChange(viewModel: EscCalibrationViewModel): (value: Float) -> Unit = { value ->
    viewModel.viewModelScope.launch {
        // The float is truncated toward zero, so 12.9 becomes 12.
        viewModel.updateSliderValue(value.toInt())
    }
}
