package biz.selrevio.protocol.rtsp

/**
 * A broken RTP stream is handled as a full disconnect.
 */
class RtpDataBrokenRelay(
    private val owner: RtspClient,
) : () -> Unit {
    override fun invoke() {
        Log2.log("onRtpDataBroken", "RtspClient")
        this.owner.onCommunicationDisConnected()
    }
}
