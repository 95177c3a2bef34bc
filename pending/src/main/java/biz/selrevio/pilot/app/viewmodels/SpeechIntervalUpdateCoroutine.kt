/*
 * Saves a new speech interval into the speech config and reports the change as a settings
 * analytics event.
 */
package biz.selrevio.pilot.app.viewmodels

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun AppSettingViewModel.updateSpeechInterval(interval: Long) = viewModelScope.launch {
    // The delay of 500 ms comes before the read, so the old value is the one current after the
    // wait, not at call time.
    delay(500)
    val oldInterval = speechConfigFlow.value.speechInterval
    val config = speechConfigFlow.value.copy(
        speechInterval = interval
    )
    // Saving comes before reporting, so the event is sent only after saveSpeechConfig returns
    // without throwing.
    userPreferencesRepository.saveSpeechConfig(config)

    eventReportHandle.reportEvent(
        AppEvent.AnalyticsEvent(
            properties = mapOf(
                "settingCategory" to "speech",
                "settingKey" to "speechInterval",
                "oldValue" to oldInterval.toString(),
                "newValue" to interval.toString()
            )
        ),
        AppEvent.EventType.SETTING_CHANGED.value
    )
}
