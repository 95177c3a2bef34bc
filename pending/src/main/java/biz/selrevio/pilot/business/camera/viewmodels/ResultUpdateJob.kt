package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update
import app.camera.VideoOutputType
import biz.selrevio.protocol.camera.siyi.CameraControlProtocol

class ResultUpdateJob(val viewModel: CameraControlViewModel) {
    suspend operator fun invoke() {
        val value = viewModel.cameraController?.run {
            // The cast throws if protocolWrer holds another type; a null wrapper sends nothing.
            controlClient.protocolWrer?.let { wrapper ->
                val protocol = wrapper as CameraControlProtocol
                protocol.send(protocol.resolveProtocol().setStreamOutputOff())
            }
            // The deferred is registered only after the request has been sent.
            val deferred = CompletableDeferred<VideoOutputType>()
            pendingVideoOutput = deferred
            deferred.await()
        }
        // Without a controller the flow keeps its previous value.
        value?.let { v ->
            viewModel.videoOutputFlow.update {
                v
            }
        }
    }
}
