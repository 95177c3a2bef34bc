package biz.selrevio.protocol.streampusher

/**
 * Written for the rebuild (missing from the first commit): the protocol a live stream is pushed with
 * (StreamPusherConfig.type). The code names only RTMP.
 */
enum class PushProtocol {
    RTMP,
}
