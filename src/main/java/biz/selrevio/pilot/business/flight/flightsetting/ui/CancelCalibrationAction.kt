/*
 * A click action that calls startCompassCalibration on the view model and then clears both flags.
 * The view model call comes first, and clearing the flags hides the cancel button and the
 * completion display.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

class CancelCalibrationAction(
    private val viewModel: FlightControlSettingViewModel,
    private val showCancelBtn: MutableState<Boolean>,
    private val showCalibrationComplete: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.startCompassCalibration()
        showCancelBtn.value = false
        showCalibrationComplete.value = false
    }
}
