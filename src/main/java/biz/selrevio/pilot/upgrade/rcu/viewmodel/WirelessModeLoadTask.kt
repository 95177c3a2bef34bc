/*
 * Requests the wireless network mode from the controller and emits the reply's mode to
 * mutableWirelessMode.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.WirelessModeInfo
import kotlinx.coroutines.CompletableDeferred

class WirelessModeLoadTask(
    private val model: SystemSettingViewModel,
) {
    /**
     *  查询无线网络模式
     */
    suspend fun load() {
        val controller = model.rcuServiceController ?: return
        // load suspends at await until the controller side completes this deferred. A null result
        // emits nothing, and a missing controller returns at once.
        val deferred = CompletableDeferred<WirelessModeInfo?>()
        controller.wirelessModeInfoDeferred = deferred
        controller.service?.closePort()
        val info = deferred.await()

        if (info != null) {
            model.mutableWirelessMode.emit(info.mode)
        }
    }
}
