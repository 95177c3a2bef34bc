/*
 * Applies a chosen RCChannel through ChannelSelectAction and reports the outcome on the view
 * model's event reporter. On success it sends an AIRPLANE_MODE_SET event with the airplane mode
 * and channel names. On failure it sends a SETTING_FAILED event tagged airplane_mode_channel with
 * the exception's class name and message.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ChannelSelectAction
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel
import biz.selrevio.protocol.bu.rcu.RCChannel

class RCChannelSelectHandler(val viewModel: SystemSettingViewModel) : Function1<RCChannel, Unit> {
    override fun invoke(channel: RCChannel) {
        val reporter = viewModel.eventReportHandle
        val type = RCEvent.EventType.AIRPLANE_MODE_SET
        val targetValue: String = channel.name
        val select: () -> Unit = ChannelSelectAction(viewModel, channel)
        // Applies the channel and reports success or failure to analytics
        try {
            // If this throws, the success report is skipped and the catch branch reports the
            // failure instead.
            select.invoke()
            val eventName = type.value
            val result = RCEvent.AnalyticsEvent.Result.SUCCESS
            // Read after select has run, so the event carries whatever airplane mode the view
            // model holds once the channel is applied.
            val modeName = viewModel.airPlaneMode.value.name
            val channelName = channel.name
            val params = mapOf("mode" to modeName, "channel" to channelName)
            reporter.reportEvent(RCEvent.AnalyticsEvent(result = result, params = params), eventName)
        } catch (e: Exception) {
            val eventName = RCEvent.EventType.SETTING_FAILED.value
            val result = RCEvent.AnalyticsEvent.Result.FAIL
            val params = mapOf(
                "settingType" to "airplane_mode_channel",
                "targetValue" to targetValue,
                "errorCode" to e.javaClass.simpleName,
                "errorMsg" to e.message
            )
            reporter.reportEvent(RCEvent.AnalyticsEvent(result = result, params = params), eventName)
        }
    }
}
