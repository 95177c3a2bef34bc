/*
 * Persists a new coordinate unit and reports the change as a successful analytics event carrying
 * the old and new unit names.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent
import biz.selrevio.pilot.preferences.CoordinateUnitUpdateAction
import extensions.editPreferences
import app.logfile.CoordinateUnit

internal suspend fun AppSettingViewModel.coordinateUnitChangeEvent(coordinateUnit: CoordinateUnit) {
    // This is read before the preference edit so that the reported old value is captured before
    // this call's change is applied.
    val oldUnit = coordinateUnitState.value

    preferences.dataStore.editPreferences(CoordinateUnitUpdateAction(coordinateUnit))

    eventReportHandle.reportEvent(
        AppEvent.AnalyticsEvent(
            result = AppEvent.AnalyticsEvent.Result.SUCCESS,
            params = mapOf(
                "settingCategory" to "units",
                "settingKey" to "coordinateUnit",
                "oldValue" to oldUnit.name,
                "newValue" to coordinateUnit.name
            )
        ),
        AppEvent.EventType.SETTING_CHANGED.value
    )
}
