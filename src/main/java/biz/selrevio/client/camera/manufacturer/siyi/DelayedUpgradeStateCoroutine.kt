/*
 * Waits three seconds, then reconnects to the stored connection in a new coroutine; if no
 * connection is stored, nothing happens.
 */
package biz.selrevio.client.camera.manufacturer.siyi

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 延迟 3 秒后, 重新连接服务器
 */
internal suspend fun StreamControlClient.delayedUpgradeStateCoroutine() {
    delay(3_000)
    val endpointCopy = connection
    if (endpointCopy != null) {
        scope.launch {
            connectServer(endpointCopy)
        }
    }
}
