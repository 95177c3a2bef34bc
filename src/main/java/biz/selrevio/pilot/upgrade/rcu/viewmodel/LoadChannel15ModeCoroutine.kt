/*
 * Fetches the channel 15 mode and publishes it; a missing controller or a null reply leaves the
 * state unchanged.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.Channel15Mode

suspend fun SystemSettingViewModel.loadChannel15ModeCoroutine() {
    val controller = rcuServiceController ?: return
    val mode: Channel15Mode = controller.requestChannel15Mode() ?: return
    mutableChannel15Mode.emit(mode)
}
