/*
 * Callback that closes the format confirmation by setting displayFormatConfirm to false, the same
 * step formatTfCardCoroutine takes at its end.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState

class HideFormatConfirmAction(
    private val displayFormatConfirm: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        displayFormatConfirm.value = false
    }
}
