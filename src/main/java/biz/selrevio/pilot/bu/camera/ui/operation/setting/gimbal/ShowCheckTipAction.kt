/*
 * Opens the check tip dialog by setting the visibility state it was given to true.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

internal class ShowCheckTipAction(private val showCheckTipDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showCheckTipDialog.value = true
    }
}
