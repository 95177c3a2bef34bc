package biz.selrevio.pilot.bu.common.intent.http.model

/**
 * 客户端信息
 */
data class ClientInfo(
    var clientType: String,
    var clientVersion: String = "3.1.8.3",
)
