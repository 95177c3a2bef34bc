/*
 * Hides the ResetAccTip dialog by writing false to the visibility state passed in.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

internal class HideResetAccTipAction(private val showResetAccTipDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showResetAccTipDialog.value = false
    }
}
