package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuControllerImpl
import kotlinx.coroutines.CompletableDeferred
import rcuprotocol.RcuProtocolWriter

internal class FetchDownBandWidthBroadcast(private val owner: RemoteControlImpl) {
  suspend operator fun invoke() {
    val result = (owner.controller as RcuControllerImpl?)?.run {
      // Created before sending so the reply has a deferred to complete.
      downBandWidthDeferred = CompletableDeferred()
      val writer = rcuCommandClient.writer
      if (writer != null) {
        val protocolWriter = writer as RcuProtocolWriter
        val packet = protocolWriter.createPacket()
        // The request has no payload; only the reply carries data.
        packet.setPayload(null)
        packet.needResponse = true
        packet.commandSet = 20
        packet.commandId = 103
        protocolWriter.sendPacket(packet)
      }
      downBandWidthDeferred!!.await()
    }
    // Unlike the channel fetches, nothing is broadcast when the result is null.
    if (result != null) {
      owner.broadcastToListeners(owner.callbackList, DownBandWidthCallback(result))
    }
  }
}
