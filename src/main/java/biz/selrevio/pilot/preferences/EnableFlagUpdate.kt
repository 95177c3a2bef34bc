/*
 * DataStore edit step that stores the given Boolean under the thermalWarnEnable key, replacing any
 * earlier value.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

class EnableFlagUpdate(
    private val enable: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.thermalWarnEnable] = enable
    }
}
