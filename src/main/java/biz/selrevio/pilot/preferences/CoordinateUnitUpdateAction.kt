/*
 * Write step that stores a CoordinateUnit by its ordinal under coordinateUnitType.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.logfile.CoordinateUnit

/**
 * 更新坐标单位函数类
 * 参数是一个枚举
 */
private class CoordinateUnitUpdateAction(private val coordinateUnit: CoordinateUnit) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Because the ordinal is stored, reordering the CoordinateUnit constants changes what
        // saved values mean.
        preferences[PreferenceKeys.coordinateUnitType] = coordinateUnit.ordinal
    }
}
