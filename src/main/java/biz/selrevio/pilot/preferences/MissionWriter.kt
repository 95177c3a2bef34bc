/*
 * Edit step that serializes the given Mission2 to JSON with the supplied Gson and saves the string
 * under localMission, replacing any earlier mission.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import com.google.gson.Gson

class MissionWriter(
    private val gson: Gson,
    private val localMission: Mission2
): suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.localMission] = gson.toJson(localMission)
    }
}
