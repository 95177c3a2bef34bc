/*
 * Hides the checking dialog by setting its visibility state to false.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

class CheckingDialogHandler(val showCheckingDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showCheckingDialog.value = false
    }
}
