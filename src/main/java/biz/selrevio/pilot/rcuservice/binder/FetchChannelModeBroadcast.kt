/*
 * Installs a fresh channel15ModeDeferred on the controller, calls initBasicProtocol on the
 * protocol channel, then suspends until the deferred completes and broadcasts the mode through
 * notifyChannel15ModeTwo.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

internal class FetchChannelModeBroadcast(private val owner: RemoteControlImpl) {
  suspend operator fun invoke() {
    val channelMode = (owner.controller as RcuController?)?.run {
      channel15ModeDeferred = CompletableDeferred()
      val writer = remoteControlClient.protocolChannel
      if (writer != null) {
        (writer as SiyiRcuController).initBasicProtocol()
      }
      channel15ModeDeferred!!.await()
    }
    // This runs even when the controller was null, so callbacks then receive null.
    owner.broadcastToListeners(owner.callbackList) { callback ->
      callback.notifyChannel15ModeTwo(channelMode)
    }
  }
}
