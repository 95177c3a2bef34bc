/*
 * Emits one named preference for each preferences snapshot, and uses the default value both to
 * choose the key type and as the fallback.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class UserInfoContinuation(
    private val downstream: FlowCollector<Any>, private val def: Any, private val name: String
) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The runtime type of def picks the key type, so def = 5 gives intPreferencesKey(name),
        // and any value other than Long, Int, Boolean or Float uses a string key.
        val key = when (def) {
            is Long -> longPreferencesKey(name)
            is Int -> intPreferencesKey(name)
            is Boolean -> booleanPreferencesKey(name)
            is Float -> floatPreferencesKey(name)
            else -> stringPreferencesKey(name)
        }
        // When the key is absent, def is used, so downstream always receives a non-null value.
        val t: Any = value.asMap()[key as Preferences.Key<*>] ?: def
        downstream.emit(t)
    }
}
