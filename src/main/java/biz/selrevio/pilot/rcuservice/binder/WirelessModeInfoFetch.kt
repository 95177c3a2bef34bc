package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import rcu.control.SiyiRcuController
import kotlinx.coroutines.CompletableDeferred

internal class WirelessModeInfoFetch(
    private val owner: RemoteControlImpl
) {

    suspend operator fun invoke() {
        val info = owner.controller?.let {
            it as RcuController
            // Replaced before sending so the reply completes this call's deferred.
            it.wirelessModeInfoDeferred = CompletableDeferred()
            // Request the wireless mode info; the reply completes the deferred.
            (it.remoteControlClient.protocolChannel as SiyiRcuController?)?.let { client ->
                client.sendProtocol(
                    client.obtainProtocol().apply {
                        setData(null)
                        isResponse = true
                        messageType = 0x10
                        commandId = 0x49
                    }
                )
            }
            // Without a protocol client nothing is sent and the info is null; else this suspends until the
            // deferred is completed elsewhere.
            if (it.remoteControlClient.protocolChannel == null) return@let null
            it.wirelessModeInfoDeferred!!.await()
        }
        // The broadcast happens even when info is null.
        owner.broadcastToListeners(
            callbackList = owner.callbackList,
        ) { callback ->
            callback.onWirelessModeInfo(info)
        }
    }
}
