package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

/**
 * Written for the rebuild (missing from the first commit): the confirm of the accelerometer
 * calibration failure dialog. Hides the dialog, then ends the failed calibration (the view model's
 * cancel clears the failure flag, the current side and the sides done).
 */
class DismissFailDialogAction(
    private val viewModel: FlightControlSettingViewModel,
    private val showFailDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showFailDialog.value = false
        viewModel.cancel()
    }
}
