/*
 * Dismiss callback that hides the dialog by setting the shared showDialog state to false.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState

/**
 * 对话框dismiss动作
 */
class DismissShowDialogAction(
    private val showDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = false
    }
}
