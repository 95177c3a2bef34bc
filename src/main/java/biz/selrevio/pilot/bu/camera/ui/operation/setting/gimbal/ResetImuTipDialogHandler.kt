/*
 * Hides the reset Imu tip dialog by setting its visibility state to false.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

class ResetImuTipDialogHandler(val showResetImuTipDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showResetImuTipDialog.value = false
    }
}
