package biz.selrevio.protocol.rtsp

import kotlinx.coroutines.delay

/**
 * Waits one second, then reconnects; throws if addressInfo is still null.
 */
class DelayedActionJob(private val rtspClient: RtspClient) {
    suspend fun run() {
        // 直接执行 delay，如果它被取消，异常会直接在这里抛出
        delay(1000L)
        // 只有在 delay 成功完成 (没有被取消) 之后，才会执行下面的代码
        rtspClient.connectServer(rtspClient.addressInfo!!)
    }
}
