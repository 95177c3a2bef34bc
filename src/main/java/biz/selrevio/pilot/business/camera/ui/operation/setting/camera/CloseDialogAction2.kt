/*
 * Works like CloseDialogAction: each call sets the given dialog flag to false.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

private class CloseDialogAction2(private val showDialogDelegate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialogDelegate.value = false
    }
}
