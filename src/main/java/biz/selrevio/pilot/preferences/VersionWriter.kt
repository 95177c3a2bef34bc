/*
 * Records the app version number to ignore under a fixed integer preference key.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

    /**
     * 写App忽略版本
     *
     * @param  version      版本号码
     */
    suspend fun MutablePreferences.VersionWriter( version: Int ) {
        this[PreferenceKeys.appIgnoreVersion] = version
    }
