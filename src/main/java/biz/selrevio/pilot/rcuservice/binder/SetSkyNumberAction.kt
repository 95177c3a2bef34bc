/*
 * Sets the sky-end number and multi-sky mode through the client, then suspends until the status
 * deferred completes.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred

/** 设置天空端编号与多天空端模式 */
internal suspend fun RemoteControlImpl.skyNumber(skyNumber: Int, multiFlag: Boolean) {
    val controller = controller as RcuController? ?: return
    controller.skyNumberStatusFlow = CompletableDeferred()
    controller.remoteControlClient
        .setMultiAirUnitMode(skyNumber, multiFlag, false)
    // The awaited status is discarded and no callback is broadcast.
    controller.skyNumberStatusFlow!!.await()
}
