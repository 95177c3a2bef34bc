/*
 * Broadcasts one captured RelayLinkInfo to the owner's callback list through
 * onReceivedRelayLinkInfo. It sends nothing to the remote and does not wait on the controller.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.RelayLinkInfo

internal class RelayLinkInfoBroadcast(
  private val owner: RemoteControlImpl,
  private val relayLinkInfo: RelayLinkInfo,
) {
  suspend operator fun invoke() {
    owner.broadcastToListeners(owner.callbackList) { callback ->
      callback.onReceivedRelayLinkInfo(relayLinkInfo)
    }
  }
}
