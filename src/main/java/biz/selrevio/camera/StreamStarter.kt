package biz.selrevio.camera

import app.log.Log2
import biz.selrevio.protocol.camera.siyi.CameraModel
import biz.selrevio.protocol.rtsp.RtspClient
import kotlinx.coroutines.CoroutineScope

class StreamStarter(private val connection: CameraConnection) {
    suspend fun invoke(scope: CoroutineScope) {
        Log2.debug("streamUrl:${connection.streamUrl}, udp:${connection.enabled} enableSmooth: ${listOf(
            CameraModel.MT11.value).contains(connection.modelId)}", "CameraConnection")
        // Smooth mode is on only when the model ID appears in the list for MT11.
        val client = RtspClient(
            connection.streamUrl,
            connection.enabled,
            listOf(CameraModel.MT11.value).contains(connection.modelId)
        )
        connection.client = client
        // All callbacks share this connection, and the client is stored before they are attached;
        // the client connects only once all of them are in place.
        client.listener = VideoParamsHandler(connection, scope)
        client.handler = StreamClosedHandler(connection)
        client.protocol = FrameReceiver(connection)
        client.sink = CodecConfigUpdater(connection)
        client.addressInfo?.let { client.connectServer(it) }
    }
}
