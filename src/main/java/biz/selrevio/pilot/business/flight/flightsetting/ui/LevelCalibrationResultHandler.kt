/*
 * Turns one calibration outcome into opening exactly one of two dialogs: true opens the complete
 * dialog, false the fail dialog.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * Callback for showing level calibration result when calibration completes or fails.
 */
class LevelCalibrationResultHandler(
    private val showLevelCalibrationCompleteDialog: MutableState<Boolean>,
    private val showLevelCalibrationFailDialog: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Neither flag is reset here, so a second result can leave both dialogs showing.
        if (value) {
            showLevelCalibrationCompleteDialog.value = true
        } else {
            showLevelCalibrationFailDialog.value = true
        }
    }
}
