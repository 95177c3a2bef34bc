/*
 * DataStore edit step that saves a ConnectionType's ordinal, the value ConnectionTypeFlow turns
 * back into an entry, so reordering the enum constants changes what saved values decode to.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences
import connection.ConnectionType

class ConnectionTypeUpdate(
    private val connectionType: ConnectionType
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.flightControlConnectionType] = connectionType.ordinal
    }
}
