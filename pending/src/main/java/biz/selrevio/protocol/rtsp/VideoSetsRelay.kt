package biz.selrevio.protocol.rtsp

class VideoSetsRelay(
    private val owner: RtspClient,
) : (CodecParams) -> Unit {
    /**
     * Codec params are logged, then passed on if a listener is set.
     */
    override fun invoke(videoSets: CodecParams) {
        Log2.log("videoSets: ${videoSets}", "RtspClient")
        owner.onVideoSets?.invoke(videoSets)
    }
}
