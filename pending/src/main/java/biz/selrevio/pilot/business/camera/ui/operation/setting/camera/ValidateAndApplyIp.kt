/*
 * Compares the edited ip, gateway and mask fields with the camera's current CameraIP. If any field
 * differs, it only raises the confirm-dialog flag; if all match, it calls setCameraIp with the
 * field values.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CameraIP

class ValidateAndApplyIp(
    private val controlViewModel: CameraViewModel,
    private val ip: MutableState<String>,
    private val cameraIp: State<CameraIP?>,
    private val gateway: MutableState<String>,
    private val mask: MutableState<String>,
    private val showIpConfirmDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // When cameraIp holds null, every comparison is made against null, so each field counts as
        // changed and the dialog is shown.
        val ipChanged = ip.value != cameraIp.value?.ip
        val gatewayChanged = gateway.value != (cameraIp.value?.gateWay)
        val maskChanged = mask.value != (cameraIp.value?.mask)
        if (ipChanged || gatewayChanged || maskChanged) {
            showIpConfirmDialog.value = true
        } else {
            controlViewModel.setCameraIp(ip.value, gateway.value, mask.value)
        }
    }
}
