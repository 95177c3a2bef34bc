/*
 * Applies a control-channel change for one channel and reports the outcome as an analytics event.
 * It uses the view model's current app state both to build the failure payload and to name the
 * resulting mode on success. The change runs synchronously inside the try, so the success event is
 * sent only when the handler returns normally.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ChannelModeUpdateAction
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ControlChannelViewModel
import biz.selrevio.protocol.bu.rcu.ChannelControlledMode
import biz.selrevio.protocol.bu.rcu.PlaneMode

class ControlChannelSetAction(
    private val viewModel: ControlChannelViewModel,
    private val info: ChannelControlledMode
) : () -> Unit {
    
    override fun invoke() {
        // Channel and its current plane mode, reported as the target value on failure
        val eventData = "${this.info.a}->" +
    PlaneMode.fromOrdinal(viewModel.appStateFlow.value.firstOrNull { it.a == info.a }?.b?.let { it.ordinal + 1 }
    ?: 0)
    
    // Only Exception is caught; an Error thrown by the handler escapes without any report.
    try {
        val handler = ChannelModeUpdateAction(viewModel, info.a)
        // Runs on the calling thread, not in a coroutine, so anything it throws reaches the catch
        // below.
        handler()
        this.viewModel.eventReportHandle.reportEvent(
            RCEvent.AnalyticsEvent(
                result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                extras = mapOf(
                    "channel" to info.a.name,
                    "mode" to PlaneMode.fromOrdinal(viewModel.appStateFlow.value.firstOrNull { it.a == info.a }?.b?.let { it.ordinal + 1 }
            ?: 0).name
                )
            ),
            RCEvent.EventType.MULTI_INTERCONNECTION_CONTROL_CHANNEL_SET.value
        )
    } catch (e: Exception) {
        // errorMsg may be null, since Exception.message is nullable and is placed in the map as it
        // is.
        this.viewModel.eventReportHandle.reportEvent(
            RCEvent.AnalyticsEvent(
                result = RCEvent.AnalyticsEvent.Result.FAIL,
                extras = mapOf(
                    "settingType" to "control_channel",
                    "targetValue" to eventData,
                    "errorCode" to e.javaClass.simpleName,
                    "errorMsg" to e.message
                )
            ),
            RCEvent.EventType.SETTING_FAILED.value
        )
    }
    }
}
