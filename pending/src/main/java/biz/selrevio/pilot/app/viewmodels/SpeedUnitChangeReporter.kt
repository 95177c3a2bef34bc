/*
 * Saves a chosen speed unit to the preferences data store, then sends a setting-changed analytics
 * event with the old and new unit names.
 */
package biz.selrevio.pilot.app.viewmodels

import androidx.datastore.preferences.core.edit
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent
import biz.selrevio.pilot.preferences.SpeedUnitPreferenceEdit
import app.logfile.SpeedUnit

/**
 * Stores a new speed unit and reports the change as an analytics event.
 */
class SpeedUnitChangeReporter(
    private val viewModel: AppSettingViewModel,
    private val speedUnit: SpeedUnit
) {
    suspend fun report() {
        // Read before the edit, so the event's oldValue is the unit that was in effect beforehand.
        val oldUnit = viewModel.speedUnitState.value

        viewModel.preferences.dataStore.edit(SpeedUnitPreferenceEdit(speedUnit))

        // Sent only after edit returns, so an edit that throws sends no event.
        viewModel.eventReporter.reportEvent(
            AppEvent.AnalyticsEvent(
                AppEvent.AnalyticsEvent.Result.SUCCESS,
                parms = mapOf(
                    "settingCategory" to "units",
                    "settingKey" to "speedUnit",
                    "oldValue" to oldUnit.name,
                    "newValue" to speedUnit.name
                )
            ),
            AppEvent.EventType.SETTING_CHANGED.value
        )
    }
}
