/*
 * Once the mime type and payload type are known, sets up the owner's RTP parser with true and then
 * starts smoothing.
 */
package biz.selrevio.protocol.rtsp

class MimeTypeUdpHandler(
    private val owner: RtspClient,
) : (String, Int) -> Unit {
    override fun invoke(mimeType: String, payloadType: Int) {
        RtspClient.initRtpParser(this.owner, mimeType, payloadType, true)
        RtspClient.startSmoothProcessor(this.owner)
    }
}
