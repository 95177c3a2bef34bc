/*
 * Hides the not-need-calibration dialog by setting its visibility state to false.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

class NotNeedCalibrationDialogHandler(val showNotNeedCalibrationDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showNotNeedCalibrationDialog.value = false
    }
}
