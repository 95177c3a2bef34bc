package biz.selrevio.protocol.rtsp

/**
 * The SDP origin line (o=username sess-id sess-version nettype addrtype address), field by field.
 */
class SdpOrigin {
    var username: String? = null
    var sessionId: String? = null
    var sessionVersion: String? = null
    var netType: String? = null
    var addrType: String? = null
    var address: String? = null
}
