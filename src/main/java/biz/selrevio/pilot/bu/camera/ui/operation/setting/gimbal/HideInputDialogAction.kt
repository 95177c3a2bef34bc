/*
 * Hides the input dialog by writing false to the visibility state it was given.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

internal class HideInputDialogAction(private val showInputDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showInputDialog.value = false
    }
}
