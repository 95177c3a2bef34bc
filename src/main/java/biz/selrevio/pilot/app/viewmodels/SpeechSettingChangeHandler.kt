/*
 * Saves the speech enable switch through the preferences, then reports an analytics
 * setting-changed event that carries the old and new values.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.preferences.updateSpeechConfig
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent

/**
 * 保存新的语音开关设置，并上报包含新旧值的设置变更事件。
 */
internal class SpeechSettingChangeHandler(
    private val viewModel: AppSettingViewModel,
    private val enable: Boolean,
) {
    suspend fun run() {
        // This is read before the update is written, so the event reports the value that was
        // replaced.
        val old = viewModel.speechConfigFlow.value.enable
        val new = viewModel.speechConfigFlow.value.copy(enable = enable)
        viewModel.preferences.updateSpeechConfig(new)
        // The event is sent even when old and new are equal, for example "true" to "true".
        viewModel.eventReportHandle.reportEvent(
            AppEvent.AnalyticsEvent(
                params = mapOf(
                    "settingCategory" to "speech",
                    "settingKey" to "speechEnable",
                    "oldValue" to old.toString(),
                    "newValue" to enable.toString(),
                ),
            ),
            AppEvent.EventType.SETTING_CHANGED.value,
        )
    }
}
