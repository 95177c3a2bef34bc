/*
 * Callback that hides the level calibration failure dialog by clearing its shared visibility
 * state; calling it twice does no harm.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class HideLevelFailDialogAction(
    private val showLevelCalibrationFailDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showLevelCalibrationFailDialog.value = false
    }
}
