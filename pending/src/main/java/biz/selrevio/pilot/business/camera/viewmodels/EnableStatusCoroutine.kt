package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred

/**
 * Returns without changing stabilizeState when there is no controller. The deferred is stored on
 * the controller before the command is sent.
 */
internal suspend fun CameraViewModel.enableStatusCoroutine(enable: Boolean) {
    val state = cameraController?.let { controller ->
        val deferred = CompletableDeferred<Boolean>().also { controller.stabilizeDeferred = it }
        val protocolWrapper = controller.controlClient.protocolWrapper
        if (protocolWrapper != null) {
            val control = protocolWrapper as SIYICameraControl
            control.sendCommand(control.resolveProtocol().setStabilize(enable))
        }
        // Suspends until the controller completes the deferred with the reported state.
        deferred.await()
    } ?: return
    stabilizeState.value = state
}
