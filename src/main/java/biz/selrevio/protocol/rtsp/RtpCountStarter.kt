/*
 * Waits three seconds, then launches an RTP data-count monitor as a separate coroutine in the
 * client's scope, so run returns without waiting for it.
 */
package biz.selrevio.protocol.rtsp

import app.log.Log2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RtpCountStarter(private val rtspClient2: RtspClient2) {
    suspend fun run() {
        // 直接执行 delay，如果它被取消，异常会直接在这里抛出
        delay(3000L)
        // 只有在 delay 成功完成 (没有被取消) 之后，才会执行下面的代码
        Log2.debug("startRtpDataCountJob", "RtspClientTask")
        rtspClient2.scope.launch { RtpDataCountMonitor(rtspClient2).run(this) }
    }
}
