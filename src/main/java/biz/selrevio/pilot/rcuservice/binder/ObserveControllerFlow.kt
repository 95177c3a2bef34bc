/*
 * Collects the controller's eventFlowReadOnly with a RemoteControlImplCollector built with 9,
 * suspending for as long as collection lasts. A null controller or flow returns at once.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController

internal class ObserveControllerFlow(private val owner: RemoteControlImpl) {
  suspend operator fun invoke() {
    val collector = RemoteControlImplCollector(owner, 9)
    (owner.controller as RcuController?)?.eventFlowReadOnly?.collect(collector)
  }
}
