/*
 * Asks the remote controller for its RC output mode and broadcasts the reply, or null, to all
 * callbacks. A fresh rcOutputModeDeferred is installed, a payload-less request is sent, and run
 * suspends until that deferred is completed elsewhere.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

class QueryRcOutputModeCoroutine(private val remoteControl: RemoteControlImpl) {

    suspend fun run() {
        val rcuController = remoteControl.controller as RcuController?
        val data = if (rcuController != null) {
            rcuController.rcOutputModeDeferred = CompletableDeferred()
            val writer = rcuController.remoteControlClient.protocolChannel
            if (writer != null) {
                val siyiWriter = writer as SiyiRcuController
                val packet = siyiWriter.obtainProtocol()
                packet.setData(null)
                packet.isResponse = true
                packet.messageType = 16
                packet.commandId = 89
                siyiWriter.sendProtocol(packet)
                // Unlike the other request coroutines here, the await sits inside the writer
                // check. A missing protocol channel therefore yields null immediately instead of
                // waiting.
                rcuController.rcOutputModeDeferred!!.await()
            } else {
                null
            }
        } else {
            null
        }
        remoteControl.broadcastToListeners(remoteControl.callbackList, BroadcastRcOutputMode(data))
    }
}
