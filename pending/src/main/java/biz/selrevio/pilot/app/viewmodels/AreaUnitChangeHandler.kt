/*
 * Persists a newly chosen area unit to preferences, then reports an analytics setting-change event
 * that carries the previous and new unit names.
 */
package biz.selrevio.pilot.app.viewmodels

import app.logfile.AreaUnit
import app.ui.screens.editPreferences
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent
import biz.selrevio.pilot.preferences.AreaUnitWriter

private suspend fun AreaUnitChangeHandler(model: AppSettingViewModel, selected: AreaUnit) {
    // 记住旧的单位
    val forOldUnit = model.areaUnitFlow.value

    // 保持用户选择
    model.appPreferences.dataStore.editPreferences(
        AreaUnitWriter(selected, null)
    )

    // Runs only after the preferences write returns, so if that write throws, no event is
    // reported; the result is always sent as SUCCESS.
    model.eventReportHandle.reportEvent(
        AppEvent.AnalyticsEvent(
            result = AppEvent.AnalyticsEvent.Result.SUCCESS,
            trackidList = mapOf(
                "settingCategory" to "units",
                "settingKey" to "areaUnit",
                "oldValue" to forOldUnit.name,
                "newValue" to selected.name
            )
        ), AppEvent.EventType.SETTING_CHANGED.value
    )
}
