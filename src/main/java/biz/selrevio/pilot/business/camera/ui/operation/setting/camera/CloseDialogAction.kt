/*
 * A no-argument callback that hides a dialog by setting the shared flag to false.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

private class CloseDialogAction(private val showDialogDelegate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialogDelegate.value = false
    }
}
