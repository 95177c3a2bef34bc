/*
 * Switches the relay with a one-byte payload, 1 for on and 0 for off. A fresh boolFlowK deferred
 * is installed first, and the call then suspends until it holds the controller's Boolean answer.
 * The answer is broadcast through BooleanResultInvoker. With no controller, nothing is sent or
 * broadcast.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.RcuProtocol

// Switches the relay on or off and broadcasts the controller's answer.
class SetRelayOnCoroutine(
    private val impl: RemoteControlImpl,
    private val relayOn: Boolean,
) {
    suspend fun invoke() {
        val cached = impl.controller?.let { ctrl ->
            (ctrl as RcuController).boolFlowK = CompletableDeferred()
            val protocol = ctrl.remoteControlClient.protocolChannel as rcu.control.SiyiRcuController?
            if (protocol != null) {
                val pkt = protocol.obtainProtocol()
                pkt.setData(byteArrayOf(if (relayOn) 1 else 0))
                pkt.isResponse = true
                pkt.messageType = 16
                pkt.commandId = 92
                protocol.sendProtocol(pkt)
            }
            ctrl.boolFlowK!!.await()
        }
        if (cached != null) {
            impl.broadcastToListeners(impl.callbackList, BooleanResultInvoker(cached))
        }
    }
}
