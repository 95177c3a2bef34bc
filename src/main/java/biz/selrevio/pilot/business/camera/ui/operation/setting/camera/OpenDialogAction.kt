/*
 * A no-argument callback that shows a dialog by setting the shared flag to true.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

private class OpenDialogAction(private val showDialogDelegate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialogDelegate.value = true
    }
}
