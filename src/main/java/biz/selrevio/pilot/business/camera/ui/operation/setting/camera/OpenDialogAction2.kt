/*
 * Works like OpenDialogAction: each call sets the given dialog flag to true.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

private class OpenDialogAction2(private val showDialogDelegate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialogDelegate.value = true
    }
}
