/*
 * Writes the log-saving switch flag into mutable preferences under a fixed key.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

    /**
     * 写是否开启日志记录开关
     *
     * @param   isOpen      是否开启
     */
    suspend fun MutablePreferences.IsOpenWriter( isOpen: Boolean ) {
        this[PreferenceKeys.saveLogSwitch] = isOpen
    }
