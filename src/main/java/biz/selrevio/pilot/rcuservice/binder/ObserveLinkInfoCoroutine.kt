/*
 * Calls sendCommand1(true) on the command client, then collects the controller's linkInfoFlow with
 * a RemoteControlImplCollector built with 7. It suspends for as long as collection lasts.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.LinkInfo
import kotlinx.coroutines.flow.MutableStateFlow

internal class ObserveLinkInfoCoroutine(private val owner: RemoteControlImpl) {
  suspend operator fun invoke() {
    (owner.controller as RcuController?)?.run {
      // An existing flow is reused and keeps its latest value; otherwise collection starts from a
      // default LinkInfo, which a StateFlow emits immediately.
      if (linkInfoFlow == null) {
        linkInfoFlow = MutableStateFlow(LinkInfo())
      }
      rcuCommandClient.sendCommand1(true)

      linkInfoFlow!!.collect(RemoteControlImplCollector(owner, 7))
    }
  }
}
