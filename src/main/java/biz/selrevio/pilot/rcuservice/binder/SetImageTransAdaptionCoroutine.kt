/*
 * Sends an image-transmission channel adaption setting to the remote as a message type 20, command
 * 114 packet. It suspends until the controller's imageTransAdaptionFlow deferred is completed with
 * the outcome and broadcasts that through setFlagSixtyEight. Nothing is broadcast when the
 * controller is null.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

internal class SetImageTransAdaptionCoroutine(
  private val owner: RemoteControlImpl,
  private val adaption: ImageTransChannelAdaption,
) {
  suspend operator fun invoke() {
    val result = (owner.controller as RcuController?)?.run {
      // A new deferred is installed before sending so that this await only sees the reply to this
      // request.
      imageTransAdaptionFlow = CompletableDeferred()
      val writer = remoteControlClient.protocolChannel
      if (writer != null) {
        val protocolWriter = writer as SiyiRcuController
        val packet = protocolWriter.obtainProtocol()
        val status = if (adaption.enabled) 1 else 0
        // A missing channel is sent as 0xFF
        packet.setData(byteArrayOf(status.toByte(), adaption.channelIndex?.toByte() ?: -1))
        packet.isResponse = true
        packet.messageType = 20
        packet.commandId = 114
        protocolWriter.sendProtocol(packet)
      }

      imageTransAdaptionFlow!!.await()
    }
    if (result != null) {
      owner.broadcastToListeners(owner.callbackList) { callback ->
        callback.setFlagSixtyEight(result)
      }
    }
  }
}
