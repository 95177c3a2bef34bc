/*
 * While running, sends a keep-alive for the configured URL every 30 seconds once a session id
 * exists. Without a session id it only waits.
 */
package biz.selrevio.protocol.rtsp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RtspTcpKeepAliveLoop(
    private val owner: RtspTcpClient,
) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive && this.owner.running) {
            this.owner.sessionId?.let { sessionId ->
                // 每 30 秒发送一次保活请求
                this.owner.sendKeepAlive(this.owner.config.url, sessionId)
            }
            delay(30_000)
        }
    }
}
