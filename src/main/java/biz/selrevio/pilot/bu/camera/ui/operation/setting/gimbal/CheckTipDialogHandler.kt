/*
 * Hides the check tip dialog by setting its state to false, and calling it again changes nothing.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

class CheckTipDialogHandler(val showCheckTipDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showCheckTipDialog.value = false
    }
}
