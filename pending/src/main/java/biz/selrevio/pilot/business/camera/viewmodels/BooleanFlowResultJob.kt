/*
 * Requests photo information from the camera and stores the awaited reply in photoResultFlow; with
 * no cameraController, nothing is sent and the flow keeps its value.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update
import biz.selrevio.protocol.camera.siyi.CameraControlProtocol

class BooleanFlowResultJob(val viewModel: CameraControlViewModel) {
    suspend operator fun invoke() {
        val value =
            viewModel.cameraController?.run {
                // Set before sending, so the await below waits on the instance created for this
                // request.
                pendingPhotoResult = CompletableDeferred()
                controlClient.protocolWrer?.let { wrapper ->
                    val protocol = wrapper as CameraControlProtocol
                    protocol.send(protocol.resolveProtocol().requestPhotoInfo())
                }
                pendingPhotoResult!!.await()
            }
        value?.let { result ->
            viewModel.photoResultFlow.update {
                result
            }
        }
    }
}
