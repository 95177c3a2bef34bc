/*
 * Sends an empty protocol marked as a response, with messageType 16 and commandId 96, once per
 * second. The loop has no exit condition, so it ends only through cancellation or an exception.
 */
package biz.selrevio.core.rcu.controller.manufacture.siyi

import kotlinx.coroutines.delay

/** Sends packet 96 once a second until cancelled. */
internal class RepeatPacket96Sender(private val controller: SiyiRcuController) {
    suspend fun run() {
        delay(1000L)
        while (true) {
            val store = controller.remoteControlClient.protocolChannel
            if (store != null) {
                val protocol = store.obtainProtocol().apply { setData(null); isResponse = true; messageType = 16; commandId = 96 }
                store.sendProtocol(protocol)
            }
            delay(1000L)
        }
    }
}
