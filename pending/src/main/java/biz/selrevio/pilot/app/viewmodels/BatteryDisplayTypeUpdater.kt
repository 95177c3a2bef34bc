/*
 * Writes the chosen battery display type into the preferences DataStore, then reports a successful
 * setting-changed analytics event that carries the type names from before and after the change.
 */
package biz.selrevio.pilot.app.viewmodels

import androidx.datastore.preferences.core.edit
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent
import biz.selrevio.pilot.preferences.BatteryDisplayTypeEdit
import app.logfile.BatteryDisplayType

suspend fun AppSettingViewModel.BatteryDisplayTypeUpdater(displayType: BatteryDisplayType) {
    // Read before the edit, so oldValue holds what displayTypeFlow had when this call began.
    val eventType = displayTypeFlow.value
    appPreferences.dataStore.edit(BatteryDisplayTypeEdit(displayType, null))

    eventReportHandle.reportEvent(
        AppEvent.AnalyticsEvent(
            result = AppEvent.AnalyticsEvent.Result.SUCCESS,
            data =
                mapOf(
                    "settingCategory" to "display",
                    "settingKey" to "batteryInfoDisplayType",
                    "oldValue" to eventType.name,
                    "newValue" to displayType.name,
                ),
        ),
        AppEvent.EventType.SETTING_CHANGED.value,
    )
}
