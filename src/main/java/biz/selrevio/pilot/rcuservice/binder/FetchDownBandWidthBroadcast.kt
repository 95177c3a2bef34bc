/*
 * Queries the remote's downlink bandwidth with a message type 20, command 103 packet. It then
 * suspends until the controller's downBandWidthDeferred is completed and broadcasts the value
 * wrapped in a DownBandWidthCallback.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

internal class FetchDownBandWidthBroadcast(private val owner: RemoteControlImpl) {
  suspend operator fun invoke() {
    val result = (owner.controller as RcuController?)?.run {
      // Replaced before sending so that an already completed deferred from an earlier query cannot
      // return a stale value.
      downBandWidthDeferred = CompletableDeferred()
      val writer = remoteControlClient.protocolChannel
      if (writer != null) {
        val protocolWriter = writer as SiyiRcuController
        val packet = protocolWriter.obtainProtocol()
        packet.setData(null)
        packet.isResponse = true
        packet.messageType = 20
        packet.commandId = 103
        protocolWriter.sendProtocol(packet)
      }
      downBandWidthDeferred!!.await()
    }
    // Unlike the channel list fetch, a null controller leads to no broadcast at all.
    if (result != null) {
      owner.broadcastToListeners(owner.callbackList, DownBandWidthCallback(result))
    }
  }
}
