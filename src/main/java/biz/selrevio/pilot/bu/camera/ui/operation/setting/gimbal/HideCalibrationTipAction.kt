/*
 * Action that closes the calibration tip dialog by clearing its shared Boolean state.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

class HideCalibrationTipAction(
    private val showCalibrationTipDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showCalibrationTipDialog.value = false
    }
}
