/*
 * Write step that stores a StatusEnum temperature unit by its ordinal under temperatureUnitType.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.logfile.StatusEnum

/**
 * 更新温度单位函数类
 */
private class TemperatureUnitUpdateAction(private val temperatureUnit: StatusEnum) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Because the ordinal is stored, reordering the StatusEnum constants changes the meaning
        // of saved values.
        preferences[PreferenceKeys.temperatureUnitType] = temperatureUnit.ordinal
    }

}
