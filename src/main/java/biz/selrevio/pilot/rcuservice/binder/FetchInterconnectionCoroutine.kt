/*
 * Requests the multi-interconnection state with command 0x41 and always broadcasts an outcome.
 * Other fetches return early when the controller is not an RcuController. Here the let block is
 * skipped instead, so interconnection stays null and listeners are still told null. A null reply
 * from the deferred is broadcast the same way.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

suspend fun RemoteControlImpl.fetchInterconnection() {
    val rcController = controller as RcuController?
    val interconnection = rcController?.let {
        it.multiInterconnectionDeferred = CompletableDeferred()
        (it.remoteControlClient.protocolChannel as SiyiRcuController?)?.let { siyi ->
            siyi.obtainProtocol().also { protocol ->
                protocol.setData(null)
                protocol.isResponse = true
                protocol.messageType = 0x10
                protocol.commandId = 0x41
                siyi.sendProtocol(protocol)
            }
        }
        // This await is the value of the let block, so whatever the deferred completes with
        // becomes the broadcast value.
        it.multiInterconnectionDeferred!!.await()
    }
    broadcastToListeners(callbackList, InterconnectionBroadcastAction(interconnection))
}
