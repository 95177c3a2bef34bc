/*
 * Saves the chosen map manufacturer to the preferences DataStore, then reports the change as a
 * successful setting-changed analytics event that carries the old and new manufacturer names.
 */
package biz.selrevio.pilot.app.viewmodels

import androidx.datastore.preferences.core.edit
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent
import biz.selrevio.pilot.preferences.MapManufacturerWriter
import map.Manufacturer

private class SaveMapManufacturerAction(
    private val model: AppSettingViewModel,
    private val manufacturer: Manufacturer,
    private val oldValue: Manufacturer
) {

    suspend fun run() {
        model.userPreferencesRepository.dataStore.edit(MapManufacturerWriter(manufacturer))
        // This runs only after edit returns, so a write that throws ends run() here and no event
        // is reported.
        model.eventReportHandle.reportEvent(
            param = AppEvent.AnalyticsEvent(
                result = AppEvent.AnalyticsEvent.Result.SUCCESS,
                map = mapOf(
                    "settingCategory" to "map",
                    "settingKey" to "mapManufacturer",
                    "oldValue" to oldValue.name,
                    "newValue" to manufacturer.name
                )
            ),
            eventType = AppEvent.EventType.SETTING_CHANGED.value
        )
    }
}
