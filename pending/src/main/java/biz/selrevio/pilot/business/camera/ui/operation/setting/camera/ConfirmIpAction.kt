/*
 * Confirms the IP dialog. It closes the dialog, then sends the entered IP, gateway and mask
 * strings to the view model.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ConfirmIpAction(
    private val controlViewModel: CameraViewModel,
    private val showIpConfirmDialog: MutableState<Boolean>,
    private val ip: MutableState<String>,
    private val gateway: MutableState<String>,
    private val mask: MutableState<String>
): () -> Unit {
    override fun invoke() {
        // The dialog is hidden before the config call. It is therefore closed even if setIpConfig
        // fails.
        showIpConfirmDialog.value = false
        // The strings go through exactly as typed. Nothing in this action checks their format.
        controlViewModel.setIpConfig(ip.value, gateway.value, mask.value)
    }
}
