/*
 * Sends the enable flag to the SIYI camera and suspends until the controller reports the resulting
 * state, then stores it in enableFlag.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred

internal suspend fun CameraViewModel.setEnableFlagCoroutine(enable: Boolean) {
    val state = cameraController?.let { controller ->
        val protocolWrapper = controller.controlClient.protocolWrapper
        if (protocolWrapper != null) {
            val control = protocolWrapper as SIYICameraControl
            control.sendCommand(control.resolveProtocol().setEnableFlag(enable))
        }
        // Suspends until the controller completes the deferred with the reported state.
        CompletableDeferred<Boolean>().also { controller.enableFlagDeferred = it }.await()
    } ?: return
    // This is skipped when cameraController is null, because the elvis returns and enableFlag
    // keeps its value.
    enableFlag.value = state
}
