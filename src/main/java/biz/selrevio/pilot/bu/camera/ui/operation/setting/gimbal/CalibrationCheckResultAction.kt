/*
 * Result callback for the calibration check: it hides the checking dialog and opens exactly one
 * result dialog, the need-calibration one when true and the not-need one otherwise.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

class CalibrationCheckResultAction(
    val showCheckingDialog: MutableState<Boolean>,
    val showNeedCalibrationDialog: MutableState<Boolean>,
    val showNotNeedCalibrationDialog: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(needCalibration: Boolean) {
        showCheckingDialog.value = false
        if (needCalibration) {
            showNeedCalibrationDialog.value = true
        } else {
            showNotNeedCalibrationDialog.value = true
        }
    }

}
