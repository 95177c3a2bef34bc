/*
 * Requests stroke information for one RC channel and broadcasts the result, null included. The
 * request payload is a single byte taken from channel.value, sent with message type 0x10 and
 * command 0x10. The function waits on strokeInfoDeferred. If the controller is not an
 * RcuController, the wait is skipped and listeners receive null.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.RCChannel
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

suspend fun RemoteControlImpl.fetchStrokeInfo(channel: RCChannel) {
    val rcController = controller as RcuController?
    val info = rcController?.let {
        it.strokeInfoDeferred = CompletableDeferred()
        (it.remoteControlClient.protocolChannel as SiyiRcuController?)?.let { siyi ->
            siyi.obtainProtocol().also { protocol ->
                protocol.setData(byteArrayOf(channel.value.toByte()))
                protocol.isResponse = true
                protocol.messageType = 0x10
                protocol.commandId = 0x10
                siyi.sendProtocol(protocol)
            }
        }
        // Suspends until strokeInfoDeferred completes, even when no protocol client sent a request.
        it.strokeInfoDeferred!!.await()
    }
    broadcastToListeners(callbackList, StrokeInfoBroadcastAction(info))
}
