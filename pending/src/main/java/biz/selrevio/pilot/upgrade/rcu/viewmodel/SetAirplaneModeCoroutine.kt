/*
 * Sets airplane mode on the system-setting view model and reports the result as analytics. A
 * success reports AIRPLANE_MODE_SET with the mode and the current RC channel, and any Exception
 * reports SETTING_FAILED with the error details.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.protocol.bu.rcu.AirPlaneMode

suspend fun setAirplaneModeCoroutine(model: SystemSettingViewModel, mode: AirPlaneMode) {
    try {
        model.setAirPlaneMode(mode)
        // The channel is read after setAirPlaneMode returns, so it records whatever
        // mutableRcChannel holds at that moment.
        model.eventReportHandle.reportEvent(
            RCEvent.AnalyticsEvent(
                result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                attributes = mapOf(
                    "mode" to mode.name,
                    "channel" to model.mutableRcChannel.value.name
                )
            ), RCEvent.EventType.AIRPLANE_MODE_SET.value
        )
    } catch (e: Exception) {
        // 异常上报
        model.eventReportHandle.reportEvent(
            RCEvent.AnalyticsEvent(
                result = RCEvent.AnalyticsEvent.Result.FAIL,
                attributes = mapOf(
                    "settingType" to "airplane_mode",
                    "targetValue" to mode.name,
                    "errorCode" to e::class.java.simpleName,
                    "errorMsg" to e.message
                )
            ), RCEvent.EventType.SETTING_FAILED.value
        )
    }
}
