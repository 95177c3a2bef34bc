/*
 * Repeats the messageType 20, commandId 103 request every 200 ms until bandFlag is set or 75
 * attempts are counted. It then forces bandFlag true and completes md5Deferred with false.
 */
package biz.selrevio.core.rcu.controller.manufacture.siyi

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/** Request-103 retry loop; gives up after 75 attempts. */
internal class Request103Retry(private val controller: SiyiRcuController, private val count: Ref.IntRef) {
    suspend fun run() {
        delay(200L)
        while (true) {
            // If the caller passes a counter already at 75 or more, this exits at the first check
            // without sending anything.
            if (controller.bandFlag || count.element >= 75) {
                controller.bandFlag = true
                controller.md5Deferred?.complete(false)
                return
            }
            val store = controller.remoteControlClient.protocolChannel
            if (store != null) {
                val protocol = store.obtainProtocol().apply { setData(null); isResponse = true; messageType = 20; commandId = 103 }
                store.sendProtocol(protocol)
            }
            // The count rises even without a channel, so missing-channel rounds still use up
            // attempts.
            count.element++
            delay(200L)
        }
    }
}
