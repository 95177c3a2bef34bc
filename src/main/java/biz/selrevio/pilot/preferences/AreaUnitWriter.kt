/*
 * Saves an area unit into preferences as its enum ordinal.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.logfile.AreaUnit

    /**
     * 写面积单位（按枚举序号保存）
     *
     * @param   areaUnit    面积单位类型枚举类
     */
    suspend fun MutablePreferences.AreaUnitWriter( areaUnit: AreaUnit ) {
        // Reordering AreaUnit constants would remap previously stored ordinals.
        this[PreferenceKeys.areaUnitType] = areaUnit.ordinal
    }
