package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update
import app.camera.VideoOutputType
import biz.selrevio.protocol.camera.siyi.CameraControlProtocol

class ResultUpdateJob(val viewModel: CameraControlViewModel) {
    suspend operator fun invoke() {
        val value = viewModel.cameraController?.run {
            // The deferred is registered before the request is sent.
            val deferred = CompletableDeferred<VideoOutputType>()
            pendingVideoOutput = deferred
            // The cast throws if protocolWrer holds another type; a null wrapper sends nothing and nothing is awaited.
            val sent = controlClient.protocolWrer?.let { wrapper ->
                val protocol = wrapper as CameraControlProtocol
                protocol.send(protocol.resolveProtocol().setStreamOutputOff())
                true
            }
            if (sent == true) deferred.await() else null
        }
        // Without a controller the flow keeps its previous value.
        value?.let { v ->
            viewModel.videoOutputFlow.update {
                v
            }
        }
    }
}
