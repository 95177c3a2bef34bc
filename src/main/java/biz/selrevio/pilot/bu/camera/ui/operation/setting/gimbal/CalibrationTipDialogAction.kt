/*
 * Callback that opens the calibration tip dialog by setting its visibility state to true.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

class CalibrationTipDialogAction(val showCalibrationTipDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showCalibrationTipDialog.value = true
    }
}
