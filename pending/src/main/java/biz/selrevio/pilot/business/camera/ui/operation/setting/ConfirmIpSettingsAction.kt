/*
 * Click handler that confirms the network settings dialog: it hides the dialog, reads the IP,
 * gateway, mask, video IP and video port from their Compose states, and saves them with
 * SaveNetworkSettingsCoroutine in the view model's scope.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.log.Log
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SaveNetworkSettingsCoroutine
import kotlinx.coroutines.launch

class ConfirmIpSettingsAction(
    private val controlViewModel: CameraControlViewModel,
    private val showIpConfirmDialog: MutableState<Boolean>,
    private val ip: MutableState<String>,
    private val gateway: MutableState<String>,
    private val mask: MutableState<String>,
    private val videoIp: MutableState<String>,
    private val videoPort: MutableState<String>
) : Function0<Unit> {

    override fun invoke() {
        showIpConfirmDialog.value = false

        // The values are read into locals before the launch, so edits made to the fields
        // afterwards do not change what gets saved.
        val currentIp = ip.value
        val currentGateway = gateway.value
        val currentMask = mask.value
        val currentVideoIp = videoIp.value
        // A port that is not a whole number, such as "80a" or an empty field, becomes null instead
        // of throwing.
        val currentVideoPort = videoPort.value.toIntOrNull()

        Log.d("setVideoIp: videoIp:$currentVideoIp, videoPort:$currentVideoPort", "ConnectionViewModel")


        controlViewModel.viewModelScope.launch {
            SaveNetworkSettingsCoroutine(
                controlViewModel,
                currentIp,
                currentMask,
                currentGateway,
                currentVideoIp,
                currentVideoPort
            )
        }
    }
}
