package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * Written for the rebuild (missing from the first commit): the dismiss action of the level
 * calibration complete dialog (the IMU screen's hub function L); like its confirm action
 * LevelCalibrationDialogDismissLambda, it only hides the dialog.
 */
class HideLevelCalibrationDialogAction(
    private val showLevelCalibrationCompleteDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showLevelCalibrationCompleteDialog.value = false
    }
}
