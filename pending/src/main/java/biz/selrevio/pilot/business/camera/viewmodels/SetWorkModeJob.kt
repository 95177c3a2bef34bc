package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.GimbalModeType
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred

/**
 * Sets the gimbal/camera working mode asynchronously and stores the applied mode in workModeState.
 *
 * Supports the case where the controller is null (no-op), suspends while waiting for confirmation from the controller,
 * and updates the StateFlow workModeState with the returned mode when available.
 *
 * Errors thrown by the controller's client or the deferred are propagated to the caller.
 */
internal suspend fun CameraControlViewModel.setWorkModeJob(gimbalModeType: GimbalModeType) {
    // A null controller yields null, so workModeState is not touched.
    val resultMode: GimbalModeType? = cameraController?.run {
        run {
            // Prepare a deferred the controller completes when it processes the workmode response,
            // then wait for the result.
            workModeResponse = CompletableDeferred()
            // Send the request to switch the gimbal working mode.
            (controlClient.protocolWrer as SIYICameraControl?)?.run {
                // Sending is skipped when protocolWrer is null, yet the await below still runs.
                send(resolveProtocol().workModeCommand(gimbalModeType))
            }
        }
        run {
            // A fresh deferred replaces any earlier one, and await rethrows if it completes
            // exceptionally.
            workModeResponse.await()
        }
    }
    resultMode?.let { m ->
        // Update the StateFlow atomically.
        do {
            val v = workModeState.value
            // A failure here means another writer changed the value after the read, so the loop
            // rereads and retries; the result is the same as update { m }.
            val updated = workModeState.compareAndSet(v, m)
            if (updated) break
        } while (true)
    }
}
