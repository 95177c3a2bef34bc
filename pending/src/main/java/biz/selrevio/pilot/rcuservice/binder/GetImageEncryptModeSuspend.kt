package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.BaseRcuController
import kotlinx.coroutines.CompletableDeferred
import rcuprotocol.SiyiRcuProtocol

internal suspend fun RemoteControlImpl.getImageEncryptModeSuspend() {
    val result = (controller as BaseRcuController?)?.run {
        // A fresh deferred is set before the request so that the reply completes this call.
        encryptModeDeferred = CompletableDeferred()
        val protocol = protocolHolder().protocol
        if (protocol != null) {
            val siyiProtocol = protocol as SiyiRcuProtocol
            val packet = siyiProtocol.obtainProtocol()
            packet.setPayload(null)
            packet.needResponse = true
            packet.commandSet = 20
            packet.commandId = 119
            siyiProtocol.sendProtocol(packet)
        }
        encryptModeDeferred!!.await()
    }
    // Broadcasts even with a null result, such as when no controller is set.
    callbackList.broadcast(BroadcastImageEncryptMode(result))
}
