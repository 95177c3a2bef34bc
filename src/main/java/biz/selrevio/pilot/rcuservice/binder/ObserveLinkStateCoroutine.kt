/*
 * Resets channelReverseListFlow, calls sendCommand62(true), then collects that flow with a
 * RemoteControlImplCollector built with 4, suspending while collection lasts.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.flow.MutableStateFlow

internal class ObserveLinkStateCoroutine(private val owner: RemoteControlImpl) {
  suspend operator fun invoke() {
    (owner.controller as RcuController?)?.run {
      // The flow is replaced on every call, so any earlier list is discarded and the collector
      // starts from an empty one.
      channelReverseListFlow = MutableStateFlow(emptyList())
      rcuCommandClient.sendCommand62(true)

      channelReverseListFlow!!.collect(RemoteControlImplCollector(owner, 4))
    }
  }
}
