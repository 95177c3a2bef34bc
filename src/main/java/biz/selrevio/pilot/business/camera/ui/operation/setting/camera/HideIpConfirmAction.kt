/*
 * Closes the IP confirm dialog without applying the entered values.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

class HideIpConfirmAction(private val showIpConfirmDialog: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        showIpConfirmDialog.value = false
    }
}
