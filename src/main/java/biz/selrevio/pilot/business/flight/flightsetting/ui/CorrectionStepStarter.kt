/*
 * Starts one IMU calibration step from the current step index. The index is mapped to a
 * CalibrationSide, and a CorrectionResultHandler is built over the step, fail dialog, progress and
 * button states. The calibration then runs in a coroutine in the view model's scope, whose result
 * handler can update those states.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.microservices.command.CalibrationSide
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ImuCalibrationResultHandler
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlinx.coroutines.launch

class CorrectionStepStarter(
    private val viewModel: FlightControlSettingViewModel,
    private val current: MutableIntState,
    private val showFailDialog: MutableState<Boolean>,
    private val showCorrectProgress: MutableState<Boolean>,
    private val showCorrectBtn: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val currentValue = current.intValue
        // Unknown values fall back to the level position
        val step = CalibrationSide.entries.firstOrNull { it.value == currentValue }
            ?: CalibrationSide.ACCELCAL_VEHICLE_POS_LEVEL
        val onResult = CorrectionResultHandler(current, showFailDialog, showCorrectProgress, showCorrectBtn)
        // ImuCalibrationResultHandler is created and invoked inside the coroutine, so its suspend
        // work is tied to the view model's lifetime rather than the composable's.
        viewModel.viewModelScope.launch { ImuCalibrationResultHandler(viewModel, step, onResult)() }
    }
}
