/*
 * Opens the input dialog by setting showInputDialog to true; repeated calls leave it true.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

class ShowInputDialogAction(
    private val showInputDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showInputDialog.value = true
    }
}
