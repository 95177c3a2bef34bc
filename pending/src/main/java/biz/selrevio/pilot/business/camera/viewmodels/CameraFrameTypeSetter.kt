/*
 * Changes the camera frame type and stores the photo resolution the controller replies with in the
 * view model's state. A deferred is put on the controller before the command goes out, so the
 * reply can complete it.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.CameraFrameType
import app.camera.PhotoResolutionData
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

class CameraFrameTypeSetter(
    private val viewModel: CameraViewModel,
    private val cameraFrameType: CameraFrameType
) {
    suspend operator fun invoke() {
        val result = viewModel.cameraController?.let { controller ->
            val protocolWrer = controller.controlClient.protocolWrer
            // Await the controller's reply to the frame type change
            val deferred = CompletableDeferred<PhotoResolutionData>()
                .also { controller.photoResolutionDeferred = it }
            if (protocolWrer != null) {
                // The cast requires the writer to be a SIYICameraControl, and any other type
                // throws ClassCastException.
                val control = protocolWrer as SIYICameraControl
                control.sendProtocol(
                    control.commandBuilder().setCameraFrameType(cameraFrameType)
                )
            }
            // Suspends until photoResolutionDeferred is completed; this wait happens even when no
            // writer was present to send the command.
            deferred.await()
        }
        // With no controller the result is null, and the state stays as it was.
        result?.let { viewModel.photoResolutionState.update { _ -> it } }
    }
}
