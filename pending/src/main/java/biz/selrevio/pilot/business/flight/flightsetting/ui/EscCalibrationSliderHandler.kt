/*
 * Adapts a slider's float callback to ESC calibration. Each reported value starts its own
 * coroutine in the view model's scope, running EscCalibrationSetMaxCoroutine with the value and
 * null, and earlier launches keep running.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscCalibrationSetMaxCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscCalibrationViewModel
import kotlinx.coroutines.launch

class EscCalibrationSliderHandler(
    private val viewModel: EscCalibrationViewModel,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        viewModel.viewModelScope.launch(block = EscCalibrationSetMaxCoroutine(viewModel, value, null))
    }
}
