package biz.selrevio.protocol.rtsp

/**
 * What the RTSP client takes from a DESCRIBE reply's SDP: the video media section (null when the
 * SDP has none).
 */
class SdpInfo {
    var mediaInfo: SdpMediaInfo? = null
}
