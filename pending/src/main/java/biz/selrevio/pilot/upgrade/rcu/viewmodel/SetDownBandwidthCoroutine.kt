/*
 * Sends a downlink bandwidth change and suspends until its answer is delivered through a
 * CompletableDeferred left on the service controller, then on success publishes the bandwidth and
 * reports an analytics event.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.protocol.bu.rcu.DownBandWidth
import kotlinx.coroutines.CompletableDeferred

suspend fun ImageTransmitViewModel.setDownBandwidthCoroutine(bandWidth: DownBandWidth) {
    val success = rcuServiceController?.run {
        val result = CompletableDeferred<Boolean>()
        downBandwidthResult = result
        service?.setDownBandWidth(bandWidth)
        result.await()
    }
    if (success == true) {
        bandwidthState.emit(bandWidth)
        this@setDownBandwidthCoroutine.eventReportHandle.reportEvent(
            event = RCEvent.AnalyticsEvent(
                data = mapOf("bandwidth" to bandWidth.name),
                result = RCEvent.AnalyticsEvent.Result.SUCCESS
            ),
            eventId = RCEvent.EventType.DOWN_BANDWIDTH_SET.value
        )
    }
    // Runs even when the controller is null or the request fails, so recording state ends true
    // either way.
    this@setDownBandwidthCoroutine.recordingState.emit(true)
}
