/*
 * Asks the device for its image encryption mode by sending a request with no payload. It suspends
 * until encryptModeDeferred is completed elsewhere, then broadcasts the result.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

internal suspend fun RemoteControlImpl.getImageEncryptModeSuspend() {
    val result = (controller as RcuController?)?.run {
        // Replaced before sending, so the reply completes this call's deferred and not one left
        // from an earlier call.
        encryptModeDeferred = CompletableDeferred()
        val protocol = remoteControlClient.protocolChannel
        if (protocol != null) {
            val siyiProtocol = protocol as SiyiRcuController
            val packet = siyiProtocol.obtainProtocol()
            packet.setData(null)
            packet.isResponse = true
            packet.messageType = 20
            packet.commandId = 119
            siyiProtocol.sendProtocol(packet)
        }
        encryptModeDeferred!!.await()
    }
    broadcastToListeners(callbackList, BroadcastImageEncryptMode(result))
}
