/*
 * DataStore edit step that overwrites the exitAppDirectly flag with the Boolean given at
 * construction.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

class DirectlyFlagUpdate(
    private val directly: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.exitAppDirectly] = directly
    }
}
