/*
 * Stores a new temperature unit in the preferences and then reports the change as a successful
 * analytics event naming the old and new units.
 */
package biz.selrevio.pilot.app.viewmodels

import app.logfile.StatusEnum
import app.ui.screens.editPreferences
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent.AnalyticsEvent
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent.EventType
import biz.selrevio.pilot.preferences.TemperatureUnitUpdateAction

class TemperatureUnitChangeCoroutine(
    private val viewModel: AppSettingViewModel,
    private val temperatureUnit: StatusEnum
) {

    suspend operator fun invoke() {

        // The old unit is read before the edit so the report still shows the previous value.
        val oldValue = viewModel.temperatureUnitState.value

        viewModel.preferences.dataStore.editPreferences(
            TemperatureUnitUpdateAction(temperatureUnit)
        )

        // This is reached only after editPreferences returns, so an edit that throws reports
        // nothing.
        viewModel.eventReportHandle.reportEvent(
            AnalyticsEvent(
                result = AnalyticsEvent.Result.SUCCESS,
                map = mapOf(
                    "settingCategory" to "units",
                    "settingKey" to "temperatureUnit",
                    "oldValue" to oldValue.name,
                    "newValue" to temperatureUnit.name
                )
            ),
            EventType.SETTING_CHANGED.value
        )

    }

}
