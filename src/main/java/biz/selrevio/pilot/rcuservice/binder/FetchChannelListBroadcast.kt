/*
 * Requests the remote's channel list with a message type 16, command 58 packet, then suspends
 * until the controller's channelStrokeListDeferred is completed with the reply. The result is
 * broadcast to the owner's callback list through onDialWheelCenterList.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

internal class FetchChannelListBroadcast(private val owner: RemoteControlImpl) {

  suspend operator fun invoke() {
    // With a null controller, run is skipped and null is still broadcast below.
    val channelStrokeList = (owner.controller as RcuController?)?.run {
      // A fresh deferred is installed before sending, so a completed one from an earlier request
      // cannot satisfy this await.
      channelStrokeListDeferred = CompletableDeferred()
      // Ask the remote for its channel list and wait for the reply
      val writer = remoteControlClient.protocolChannel
      // With no protocol channel nothing is sent, but the await below still waits for the deferred
      // to be completed elsewhere.
      if (writer != null) {
        val protocolWriter = writer as SiyiRcuController
        val packet = protocolWriter.obtainProtocol()
        packet.setData(null)
        packet.isResponse = true
        packet.messageType = 16
        packet.commandId = 58
        protocolWriter.sendProtocol(packet)
      }
      channelStrokeListDeferred!!.await()
    }
    owner.broadcastToListeners(owner.callbackList) { callback ->
      callback.onDialWheelCenterList(channelStrokeList)
    }
  }
}
