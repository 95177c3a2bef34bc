/*
 * Sends a stop-stream command and suspends until the controller's stopStreamDeferred yields an
 * integer status. That status is then written to the view model's streamStatus.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class StopStreamContinuation(
    private val cameraViewModel: CameraViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = cameraViewModel.cameraController
        val result: Int? = if (controller == null) {
            null
        } else {
            // The deferred is replaced before sending, so the wait below targets this request's
            // own instance.
            controller.stopStreamDeferred = CompletableDeferred()
            val protocol = controller.client().protocol
            if (protocol != null) {
                val control = protocol as SIYICameraControl
                control.send(control.commandBuilder().stopStream())
            }
            // Resumed once the camera answers the command
            controller.stopStreamDeferred!!.await()
        }
        // A null, whether from a missing controller or from the reply, keeps the previous status.
        if (result != null) {
            cameraViewModel.streamStatus.update { result }
        }
    }
}
