/*
 * Once the mime type and payload type are known, sets up the owner's RTP parser with false and
 * then starts smoothing.
 */
package biz.selrevio.protocol.rtsp

class MimeTypeTcpHandler(
    private val owner: RtspClient,
) : (String, Int) -> Unit {
    override fun invoke(mimeType: String, payloadType: Int) {
        RtspClient.initRtpParser(this.owner, mimeType, payloadType, false)
        RtspClient.startSmoothProcessor(this.owner)
    }
}
