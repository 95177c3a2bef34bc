/*
 * Handles the confirm button after calibration. It resets the compass calibration state in the
 * view model, hides the completion dialog and the progress indicator, and shows the calibrate
 * button again. It then calls rebootFlight.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

class ConfirmRebootAction(
    private val viewModel: FlightControlSettingViewModel,
    private val showCompleteDialog: MutableState<Boolean>,
    private val showCorrectProgress: MutableState<Boolean>,
    private val showCorrectBtn: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.resetCompassCalibration()
        showCompleteDialog.value = false
        showCorrectProgress.value = false
        showCorrectBtn.value = true
        viewModel.rebootFlight()
    }
}
