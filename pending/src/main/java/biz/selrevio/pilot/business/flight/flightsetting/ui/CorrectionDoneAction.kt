/*
 * Function object run when compass calibration finishes: it resets calibration in the view model,
 * then writes three Compose states shared with the calling screen.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

/**
 * 校准完成后的 Dialog 回调 handler 业务方法
 */
private class CorrectionDoneAction(
    private val viewModel: FlightControlSettingViewModel,
    private val showCompleteDialog: MutableState<Boolean>,
    private val showCorrectProgress: MutableState<Boolean>,
    private val showCorrectBtn: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.resetCompassCalibration()
        showCompleteDialog.value = false
        showCorrectProgress.value = false
        // Besides hiding the dialog and progress, this shows the calibrate button again.
        showCorrectBtn.value = true
    }
}
