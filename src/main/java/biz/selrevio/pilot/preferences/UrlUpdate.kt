/*
 * DataStore edit step that overwrites firstScreenPageUrl with the given URL string each time it
 * runs, without checking it.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

class UrlUpdate(
    private val url: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.firstScreenPageUrl] = url
    }
}
