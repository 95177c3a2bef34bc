/*
 * Builds the receiver channel selection callback. The index is applied through
 * ReceiverChannelUpdater and the result is reported to viewModel.eventReportHandle. On success the
 * event is RECEIVER_CHANNEL_SET, carrying the channel name looked up by ordinal. Any Exception
 * from the update or from that lookup is caught and reported as SETTING_FAILED.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ReceiverChannelUpdater
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel
import app.rcu.decode.ReceiverChannelLookup

/**
 * 主机-接收机通道选择回调
 */
fun receiverChannelSetter(
    viewModel: SystemSettingViewModel
): (Int) -> Unit {
    return { index ->
        val eventReportHandle = viewModel.eventReportHandle
        // Computed before the try so the failure event can carry it; for example, index 2 gives
        // "channel_2".
        val targetValue = "channel_" + index
        try {
            // The updater is constructed and invoked at once, and a throw here skips the success
            // report.
            biz.selrevio.pilot.upgrade.rcu.viewmodel.ReceiverChannelUpdater(index, viewModel)()
            eventReportHandle.reportEvent(
                RCEvent.AnalyticsEvent(
                    result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                    params = mapOf("channel" to ReceiverChannelLookup.byOrdinal(index).name)
                ),
                RCEvent.EventType.RECEIVER_CHANNEL_SET.value
            )
        } catch (e: Exception) {
            // 设置失败时上报失败事件
            eventReportHandle.reportEvent(
                RCEvent.AnalyticsEvent(
                    result = RCEvent.AnalyticsEvent.Result.FAIL,
                    params = mapOf(
                        "settingType" to "receiver_channel",
                        "targetValue" to targetValue,
                        "errorCode" to e.javaClass.simpleName,
                        "errorMsg" to e.message
                    )
                ),
                RCEvent.EventType.SETTING_FAILED.value
            )
        }
    }
}
