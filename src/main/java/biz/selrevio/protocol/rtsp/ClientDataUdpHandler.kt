/*
 * Forwards every RTP payload received over UDP, unchanged, to RtspClient.onRtpData for its owning
 * client.
 */
package biz.selrevio.protocol.rtsp

class ClientDataUdpHandler(
    private val owner: RtspClient,
) : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        RtspClient.onRtpData(this.owner, data)
    }
}
