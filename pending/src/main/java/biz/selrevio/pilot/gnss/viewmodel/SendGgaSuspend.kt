/*
 * Sends GGA text through the GNSS client's protocol client, returning null only when no GNSS
 * client exists and Unit otherwise, even when nothing was sent.
 */
package biz.selrevio.pilot.gnss.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * 发送 GGA 数据协程（挂起函数）
 *
 * 通过 GNSS 客户端的协议客户端发送 GGA 数据；
 * 没有 GNSS 客户端时返回 null
 */
class SendGgaSuspend(
    private val viewModel: RTKControlViewModel,
    private val ggaData: String
) {
    suspend fun invoke(scope: CoroutineScope): Unit? {
        val gnssClient = viewModel.gnssClient ?: return null
        val protocolClient = gnssClient.client?.protocolClient
        if (protocolClient != null) {
            protocolClient.awaitingResponse = false
            val message = protocolClient.createMessage()
            // The content is the bytes of the GGA string in the platform default charset, which is
            // UTF-8 on Android.
            message.content = ggaData.toByteArray()
            protocolClient.send(message)
        }
        return Unit
    }
}
