/*
 * Requests tracking from the SIYI camera and waits for the controller to report the tracking
 * state, then stores it in trackingState.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred

internal suspend fun CameraViewModel.setTrackingAwaitCoroutine() {
    val state = cameraController?.let { controller ->
        controller.trackingDeferred = CompletableDeferred()
        val protocolWrapper = controller.controlClient.protocolWrapper
        if (protocolWrapper != null) {
            val control = protocolWrapper as SIYICameraControl
            control.sendCommand(control.resolveProtocol().requestTracking())
        }
        // Suspends until the controller completes the deferred with the reported state.
        controller.trackingDeferred!!.await()
    } ?: return
    // This is skipped when cameraController is null.
    trackingState.value = state
}
