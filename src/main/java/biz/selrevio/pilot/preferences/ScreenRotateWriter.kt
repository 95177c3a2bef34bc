/*
 * Stores a per-model screen flip flag in mutable preferences.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

    /**
     * 写画面翻转开关布尔值，键名按机型区分
     *
     * @param   model    机型编号
     * @param   flip     是否翻转
     */
    suspend fun MutablePreferences.ScreenRotateWriter(
        model : Int,
        flip  : Boolean
    ) {
        // Model 3 writes key "screen_rotate3", so each model keeps its own flag.
        this[booleanPreferencesKey("screen_rotate$model")] = flip
    }
