/*
 * Write step shaped as a DataStore edit transform: when run, it stores the given cell count under
 * batCellCount.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

/**
 * 更新电池节数函数类
 * 电池节数
 */
private class CellCountUpdateAction(private val cellCount: Int) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.batCellCount] = cellCount
    }
}
