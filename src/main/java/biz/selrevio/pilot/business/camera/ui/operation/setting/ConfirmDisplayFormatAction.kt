/*
 * Sets displayFormatConfirm to true on each call; repeated calls leave it true.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState

class ConfirmDisplayFormatAction(private val displayFormatConfirm: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        displayFormatConfirm.value = true
    }
}
