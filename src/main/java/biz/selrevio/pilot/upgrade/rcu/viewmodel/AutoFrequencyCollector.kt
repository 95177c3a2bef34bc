/*
 * Republishes each auto-frequency update to the view model and reports how the search ended.
 * Stopping on a fixed point is a success that carries the point's name. A search still running
 * past the limit is a failure. Both durations are measured from the view model's
 * autoFrequencyStartTime, so that value must be set when the search starts.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.protocol.bu.rcu.AutoFrequencyInfo
import biz.selrevio.protocol.bu.rcu.AutoFrequencyState
import biz.selrevio.protocol.bu.rcu.FrequencyPoint
import kotlinx.coroutines.flow.FlowCollector

internal class AutoFrequencyCollector(
    private val viewModel: SystemSettingViewModel,
) : FlowCollector<AutoFrequencyInfo> {
    override suspend fun emit(value: AutoFrequencyInfo) {
        viewModel.mutableAutoFrequencyInfo.emit(value)
        // OFF on the AUTOMATIC point matches neither branch, so nothing is reported.
        if (value.state == AutoFrequencyState.OFF && value.point != FrequencyPoint.AUTOMATIC) {
            val duration = System.currentTimeMillis() - viewModel.autoFrequencyStartTime
            viewModel.eventReportHandle.reportEvent(
                event = RCEvent.AnalyticsEvent(
                    params = mapOf(
                        "optimalChannel" to value.point.name,
                        "duration" to duration
                    ),
                    result = RCEvent.AnalyticsEvent.Result.SUCCESS
                ),
                eventType = RCEvent.EventType.AUTO_FREQUENCY_COMPLETE.value
            )
            return
        }
        if (value.state == AutoFrequencyState.SEARCH_OPTIMAL) {
            val duration = System.currentTimeMillis() - viewModel.autoFrequencyStartTime
            // A search still running after 30 s is reported as failed.
            if (duration > 30 * 1000L) {
                // Each SEARCH_OPTIMAL update past the limit reports again, so updates at 31 s and
                // 32 s give two FAIL events.
                viewModel.eventReportHandle.reportEvent(
                    event = RCEvent.AnalyticsEvent(
                        params = mapOf(
                            "optimalChannel" to null,
                            "duration" to duration
                        ),
                        result = RCEvent.AnalyticsEvent.Result.FAIL
                    ),
                    eventType = RCEvent.EventType.AUTO_FREQUENCY_COMPLETE.value
                )
            }
        }
    }
}
