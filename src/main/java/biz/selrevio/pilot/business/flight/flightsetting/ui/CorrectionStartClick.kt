/*
 * On click, bundles the three correction UI states (button, progress and fail dialog) into a
 * CorrectResultAction. It then launches a coroutine in the view model's scope that calls
 * AccelerometerCalibration with the view model and that action.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AccelerometerCalibration
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlinx.coroutines.launch

class CorrectionStartClick(
    val viewModel: FlightControlSettingViewModel,
    val showCorrectBtn: MutableState<Boolean>,
    val showCorrectProgress: MutableState<Boolean>,
    val showFailDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val vm = viewModel
        val resultAction = CorrectResultAction(
            showCorrectBtn, showCorrectProgress, showFailDialog
        )
        // The launch returns at once, so the click handler finishes without waiting for the
        // calibration result.
        vm.viewModelScope.launch { AccelerometerCalibration(vm, resultAction) }
    }
}
