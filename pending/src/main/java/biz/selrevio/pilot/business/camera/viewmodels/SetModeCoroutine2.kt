/*
 * Sends a video-mode request over the controller's protocol and suspends on a deferred kept on the
 * controller. Once that deferred is completed with the acknowledged VideoOutputType, the value is
 * published on videoModeFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.CameraControl
import app.camera.VideoOutputType
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SetModeCoroutine2(private val viewModel: CameraViewModel,
                        private val mode: VideoOutputType
) : suspend (CoroutineScope) -> Unit {

    /**
     * 设置视频模式
     *
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val controller = viewModel.cameraController
        val modeAck = if (controller == null) {
            null
        } else {
            val client = controller.client
            // When client.protocol is null nothing is sent, but the deferred below is still
            // installed and awaited.
            client.protocol?.let {
                val control = it as CameraControl
                control.send(control.packetBuilder.buildVideoModeRequest(mode))
            }
            // Wait for the answer to the request
            val deferred = CompletableDeferred<VideoOutputType>()
            // Something that reads controller.videoModeDeferred has to complete it. The await has
            // no timeout, so this coroutine stays suspended until then or until it is cancelled.
            controller.videoModeDeferred = deferred
            deferred.await()
        }
        // modeAck is null only when there is no controller, and then videoModeFlow keeps its
        // value.
        modeAck?.let {
            viewModel.videoModeFlow.update { old -> it }
        }
    }
}
