/*
 * Edit step that writes the given flag under the isInChinaMainland key, replacing any value
 * already stored there.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

class ChinaMainlandWriter(
    private val isInChinaMainland: Boolean
): suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.isInChinaMainland] = isInChinaMainland
    }
}
