package biz.selrevio.protocol.rtsp

class FrameForwarder(private val rtspClient: RtspClient) : (ByteArray, Int, Long, Boolean) -> Unit {
    override fun invoke(frame: ByteArray, index: Int, timestamp: Long, keyFrame: Boolean) {
        // Frames are silently dropped while protocol is null.
        rtspClient.protocol?.invoke(frame, index, timestamp, keyFrame)
    }
}
