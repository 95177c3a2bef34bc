/*
 * Every 200 ms, sends an empty protocol marked as a response, with messageType 16 and commandId
 * 67. It stops once transFlag is set or pendingBindingState becomes BOUND or FAILED, and those
 * fields are changed elsewhere on the controller.
 */
package biz.selrevio.core.rcu.controller.manufacture.siyi

import biz.selrevio.protocol.bu.rcu.BindingState
import kotlinx.coroutines.delay

/** Binding-state command loop. */
internal class BindingState67Sender(private val controller: SiyiRcuController) {
    suspend fun run() {
        delay(200L)
        while (true) {
            if (controller.transFlag || controller.pendingBindingState == BindingState.BOUND || controller.pendingBindingState == BindingState.FAILED) return
            val store = controller.remoteControlClient.protocolChannel
            // With no channel nothing is sent, but the loop keeps waiting.
            if (store != null) {
                val protocol = store.obtainProtocol().apply { setData(null); isResponse = true; messageType = 16; commandId = 67 }
                store.sendProtocol(protocol)
            }
            delay(200L)
        }
    }
}
