/*
 * Logs the codec parameters reported by the UDP client and passes them to the owner's listener, if
 * one is set.
 */
package biz.selrevio.protocol.rtsp

import app.log.Log2

class VideoSetsUdpHandler(
    private val owner: RtspClient,
) : (CodecParams) -> Unit {
    override fun invoke(videoSets: CodecParams) {
        Log2.debug("videoSets: ${videoSets}", "RtspClient")
        owner.listener?.invoke(videoSets)
    }
}
