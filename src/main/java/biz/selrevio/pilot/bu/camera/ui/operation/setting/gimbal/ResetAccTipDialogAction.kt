/*
 * Opens the reset acc tip dialog by setting its visibility state to true.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

class ResetAccTipDialogAction(val showResetAccTipDialog: MutableState<Boolean>) :
    () -> Unit {

    override fun invoke() {
        showResetAccTipDialog.value = true
    }
}
