/*
 * Adapts a float change callback into a coroutine launch: each new value starts an
 * EscCalibrationMinSetJob in the view model's scope, carrying the view model and that value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscCalibrationMinSetJob
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscCalibrationViewModel
import kotlinx.coroutines.launch

private class EscThrottleChangeHandler(
    private val viewModel: EscCalibrationViewModel
) : Function1<Float, Unit> {
    override fun invoke(newValue: Float) {
        viewModel.viewModelScope.launch(block = EscCalibrationMinSetJob(viewModel, newValue))
    }
}
