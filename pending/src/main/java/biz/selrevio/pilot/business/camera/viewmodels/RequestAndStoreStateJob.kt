package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.NightFps
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

/**
 * Requests the night fps value and stores it.
 *
 * Steps:
 * - sends the night fps request through the camera controller;
 * - waits for the controller to complete the response and updates the nightFpsState flow atomically.
 */
internal suspend fun CameraControlViewModel.requestAndStoreStateJob() {
    val ctrl = cameraController
    // The request is sent only when protocolWrer is non-null, but the await happens whenever a
    // controller exists.
    val result = if (ctrl != null) {
        (ctrl.controlClient.protocolWrer as SIYICameraControl?)?.run { send(resolveProtocol().nightFpsRequest()) }
        ctrl.nightFpsResponse = CompletableDeferred<NightFps?>()
        // Suspends until something completes the deferred, and this function sets no timeout.
        ctrl.nightFpsResponse.await()
    } else {
        null
    }
    // A null response or a missing controller leaves nightFpsState unchanged.
    result?.let { value ->
        nightFpsState.update { value }
    }
}
