/*
 * Sends the configured SIYI command through the camera controller and suspends until the
 * controller completes its ack deferred. It then resumes the caller's continuation with that
 * answer on the main dispatcher.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CameraControlViewModel.sendCameraCommandCoroutine(
    continuation: CancellableContinuation<Boolean?>
) {
    // Without a controller the result is null, and the continuation is still resumed with null.
    val result = cameraController?.let { controller ->
        val client = controller.controlClient
        val config = controller.config
        val protocol = client.protocol
        // When the client has no protocol nothing is sent, but the code still installs and awaits
        // a new deferred.
        if (protocol != null) {
            val control = protocol as SIYICameraControl
            control.send(control.commandBuilder().build(config.index))
        }
        // Waits until the controller completes the new deferred with the camera's answer
        CompletableDeferred<Boolean>().also { controller.ackDeferred = it }.await()
    }
    withContext(Dispatchers.Main) {
        continuation.resume(result)
    }
}
