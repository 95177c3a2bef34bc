/*
 * Sends a port connect command carrying the chosen USBaPortConnect, suspends until
 * portConnectDeferred is completed by the reply, then broadcasts the result through
 * setFlagFortySeven.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.USBaPortConnect
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

internal suspend fun RemoteControlImpl.portConnectCoroutine(connect: USBaPortConnect) {
    val connectResult = (this.controller as RcuController?)?.let {
        // Set before sending so the reply cannot arrive before a deferred exists.
        it.portConnectDeferred = CompletableDeferred()
        // Send the request; the reply completes the deferred
        (it.remoteControlClient.protocolChannel as SiyiRcuController?)?.run {
            this.obtainProtocol().apply {
                // The payload is one byte holding the enum ordinal; ordinal 2 sends byte 2, so
                // reordering the enum constants changes what is sent.
                setData(byteArrayOf(connect.ordinal.toByte()))
                isResponse = true
                messageType = 16
                commandId = 102
            }.let { this.sendProtocol(it) }
        }
        it.portConnectDeferred!!.await()
    }

    // No broadcast when the controller is null or the reply value is null.
    if (connectResult != null) {
        broadcastToListeners(this.callbackList, {
            it.setFlagFortySeven(connectResult)
        })
    }

}
