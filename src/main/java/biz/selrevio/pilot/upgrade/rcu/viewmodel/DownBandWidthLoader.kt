/*
 * Requests the downlink bandwidth from the controller and publishes the reply to bandwidthState.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.DownBandWidth
import kotlinx.coroutines.CompletableDeferred

class DownBandWidthLoader(
    private val model: ImageTransmitViewModel,
) {
    /**
     * 查询下行带宽
     */
    suspend fun load() {
        val controller = model.rcuServiceController ?: return
        // load suspends at await until the controller side completes this deferred. A null result
        // emits nothing, and a missing controller returns at once.
        val deferred = CompletableDeferred<DownBandWidth?>()
        controller.downBandWidthDeferred = deferred
        controller.service?.clearProtect()
        val bandWidth = deferred.await()

        if (bandWidth != null) {
            model.bandwidthState.emit(bandWidth)
        }
    }
}
