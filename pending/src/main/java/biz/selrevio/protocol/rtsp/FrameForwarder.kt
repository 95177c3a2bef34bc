package biz.selrevio.protocol.rtsp

class FrameForwarder(private val rtspClient: RtspClient) : (ByteArray, Int, Long, Boolean) -> Unit {
    override fun invoke(frame: ByteArray, index: Int, timestamp: Long, keyFrame: Boolean) {
        // Frames are silently dropped while onFrameReceived is null.
        rtspClient.onFrameReceived?.invoke(frame, index, timestamp, keyFrame)
    }
}
