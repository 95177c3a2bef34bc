/*
 * Logs a broken RTP stream and treats it as a disconnect of the owning client.
 */
package biz.selrevio.protocol.rtsp

import app.log.Log2

class RtpDataBrokenTcpHandler(
    private val owner: RtspClient,
) : () -> Unit {
    override fun invoke() {
        Log2.debug("onRtpDataBroken", "RtspClient")
        this.owner.onCommunicationDisConnected()
    }
}
