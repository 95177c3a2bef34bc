package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.CodecType
import app.log.Log2
import biz.selrevio.protocol.rtsp.RtspClient
import kotlinx.coroutines.delay

/**
 * Does nothing if the codec is already active; otherwise closes the current
 * stream, switches the codec and reopens the RTSP stream.
 */
internal suspend fun CameraViewModel.restartRtspStream(codecType: CodecType) {
    if (codecType == codecTypeFlow.value.value) {
        return
    }
    connection.closeStream()

    // The codec is switched between closing and reopening, so the reopened stream uses the new
    // codec.
    cameraController?.getCodecStreamResult(cameraStreamType, codecType)

    val streamClient = connection.streamClient
    if (streamClient != null) {
        val rtspClient = streamClient as RtspClient
        // Reconnects only if the client lacks a task or parser; an open stream is left alone.
        if (rtspClient.task == null || rtspClient.rtpParser == null) {
            rtspClient.startReconnect()
        }
        else {
            Log2.debug("current stream is open, ignore", "RtspClient")
        }
    }

    delay(200)
    cleanCameraParameter()
}
