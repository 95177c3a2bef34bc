/*
 * Runs AirPlaneChannelSetAction and reports the outcome as an analytics event. Any exception from
 * the action is caught here and not rethrown. It is reported as a setting-failed event with the
 * attempted index and value, the exception class name and its message.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent

class AirPlaneChannelSetAnalytics(
    private val viewModel: SystemSettingViewModel,
    private val index: Int,
    private val channelValue: Int,
) {
    suspend operator fun invoke() {
        val handle = viewModel.eventReportHandle
        val settingType = "airplane_mode_channel_value"
        // For index 2 and value 1500 this reads index_2,value_1500, while the success event names
        // the channel flyChannel 3.
        val targetValue = "index_$index,value_$channelValue"
        try {
            AirPlaneChannelSetAction(viewModel, index, channelValue)()
            // This call is inside the try, so an exception thrown while reporting success is also
            // caught and reported as a failure.
            handle.reportEvent(
                eventType = RCEvent.EventType.AIRPLANE_MODE_CHANNEL_SET.value,
                event = RCEvent.AnalyticsEvent(
                    result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                    value = mapOf(
                        "modeName" to "flyChannel ${index + 1}",
                        "value" to channelValue,
                    ),
                )
            )
        } catch (e: Exception) {
            handle.reportEvent(
                eventType = RCEvent.EventType.SETTING_FAILED.value,
                event = RCEvent.AnalyticsEvent(
                    result = RCEvent.AnalyticsEvent.Result.FAIL,
                    value = mapOf(
                        "settingType" to settingType,
                        "targetValue" to targetValue,
                        "errorCode" to e.javaClass.simpleName,
                        "errorMsg" to e.message,
                    ),
                )
            )
        }
    }
}
