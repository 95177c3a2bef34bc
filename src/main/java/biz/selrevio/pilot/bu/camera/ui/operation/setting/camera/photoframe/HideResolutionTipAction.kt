/*
 * Closes the resolution tip dialog without applying a resolution or touching any selected value.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import androidx.compose.runtime.MutableState

internal class HideResolutionTipAction(private val showResolutionUpdateTipDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showResolutionUpdateTipDialog.value = false
    }
}
