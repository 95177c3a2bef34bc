package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * Action for showing calibration dialog (showCalibrationDialog = true)
 */
class ShowCalibrationDialogAction(private val showCalibrationDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Setting true while already shown leaves the state unchanged, so no duplicate dialog.
        showCalibrationDialog.value = true
    }
}
