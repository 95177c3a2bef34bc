/*
 * Requests the receiver channel with an empty packet and suspends on a freshly installed
 * receiverChannelDeferred until it is completed. The result, or null when impl has no controller,
 * is then broadcast through ReceiverChannelResultInvoker to impl.callbackList.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.RcuProtocol

// Requests the receiver channel and broadcasts it.
class GetReceiverChannelCoroutine(private val impl: RemoteControlImpl) {
    suspend fun invoke() {
        val cached = impl.controller?.let { ctrl ->
            (ctrl as RcuController).receiverChannelDeferred = CompletableDeferred()
            val protocol = ctrl.remoteControlClient.protocolChannel as rcu.control.SiyiRcuController?
            if (protocol != null) {
                val pkt = protocol.obtainProtocol()
                pkt.setData(null)
                pkt.isResponse = true
                pkt.messageType = 16
                pkt.commandId = 87
                protocol.sendProtocol(pkt)
            }
            ctrl.receiverChannelDeferred!!.await()
        }
        // A null result is broadcast too, unlike the frequency band and relay calls.
        impl.broadcastToListeners(impl.callbackList, ReceiverChannelResultInvoker(cached))
    }
}
