/*
 * Calls startCompassCalibration on the view model, then hides both the cancel button and the
 * calibration-complete state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

/**
 * Action for calibration cancel button
 */
class CalibrationCancelAction(
    private val viewModel: FlightControlSettingViewModel,
    private val showCancelBtn: MutableState<Boolean>,
    private val showCalibrationComplete: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.startCompassCalibration()
        showCancelBtn.value = false
        showCalibrationComplete.value = false
    }
}
