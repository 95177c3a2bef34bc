/*
 * Turns one broadcast setting on or off in the speech config and saves the config. It reports an
 * analytics event only when the enabled state actually changed.
 */
package biz.selrevio.pilot.app.viewmodels

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent
import alarm.alert.BroadcastSetting
import kotlinx.coroutines.launch

fun AppSettingViewModel.updateBroadcastSetting(
    settingBroadcastType: BroadcastSetting,
    enable: Boolean
) = viewModelScope.launch {
    // Prior membership is captured before editing, so the final comparison uses the value the
    // setting changed from.
    val wasEnabled = speechConfig.value.broadcastSettingSet.contains(settingBroadcastType)
    // Edits go to a new mutable set, leaving the current config's set as it was until the new
    // config is saved.
    val set = speechConfig.value.broadcastSettingSet.toMutableSet()
    if (enable) {
        if (!set.contains(settingBroadcastType))
            set.add(settingBroadcastType)
    } else {
        if (set.contains(settingBroadcastType))
            set.remove(settingBroadcastType)
    }

    val config = speechConfig.value.copy(
        broadcastSettingSet = set
    )
    userPreferencesRepository.saveSpeechConfig(config)

    // For example, enabling a setting that is already enabled compares true with true, so the
    // config is still saved but no event is sent.
    if (wasEnabled != enable) {
        eventReportHandle.reportEvent(
            AppEvent.AnalyticsEvent(
                params = mapOf(
                    "settingCategory" to "speech",
                    "settingKey" to "broadcast_${settingBroadcastType.name}",
                    "oldValue" to wasEnabled.toString(),
                    "newValue" to enable.toString()
                )
            ),
            AppEvent.EventType.SETTING_CHANGED.value
        )
    }
}
