package biz.selrevio.protocol.rtsp

/**
 * One SDP media section: its type ("video" or "audio"), codec name and RTP payload type from the
 * rtpmap, the codec's parameter sets, and the control track that SETUP is sent to.
 */
data class MediaInfo(
    var type: String = "",
    var protocol: String = "",
    var payloadType: Int? = null,
    var codecParams: CodecParams? = null,
    var trackId: String = "",
)
