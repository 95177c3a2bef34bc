/*
 * Requests the controller's channel data and broadcasts the answer to every callback. The function
 * sends a request with message type 0x10 and command 0x63, then suspends on rcChannelDeferred,
 * which some other code completes when the reply arrives. It returns without doing anything when
 * the controller is not an RcuController.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

suspend fun RemoteControlImpl.fetchChannel() {
    val rcController = controller as RcuController? ?: return
    // The deferred is set before the request is sent, so the reply has this call's deferred to
    // complete.
    rcController.rcChannelDeferred = CompletableDeferred()
    (rcController.remoteControlClient.protocolChannel as SiyiRcuController?)?.let { controller ->
        controller.obtainProtocol().apply {
            setData(null)
            isResponse = true
            messageType = 0x10
            commandId = 0x63
            controller.sendProtocol(this)
        }
    }
    // A null result is not broadcast. If the protocol channel is not a SiyiRcuController, no
    // request is sent and this await waits for some other completer.
    rcController.rcChannelDeferred!!.await()?.let {
        broadcastToListeners(callbackList, ChannelBroadcastAction(it))
    }
}
