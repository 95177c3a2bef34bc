/*
 * Sends a paired-list request with no payload and suspends on channelRevertDeferred until it is
 * completed with a flag-and-list pair. It then broadcasts that pair.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

internal suspend fun RemoteControlImpl.queryPairedListSuspend() {
    val result = (controller as RcuController?)?.run {
        channelRevertDeferred = CompletableDeferred()
        val protocol = remoteControlClient.protocolChannel
        if (protocol != null) {
            val siyiProtocol = protocol as SiyiRcuController
            val packet = siyiProtocol.obtainProtocol()
            packet.setData(null)
            packet.isResponse = true
            packet.messageType = 16
            packet.commandId = 25
            siyiProtocol.sendProtocol(packet)
        }
        channelRevertDeferred!!.await()
    }
    // Without a controller there is no pair to unpack, so no listener is notified, unlike the baud
    // rate and encryption queries, which broadcast null.
    if (result != null) {
        broadcastToListeners(callbackList, BroadcastFlaggedList(result))
    }
}
