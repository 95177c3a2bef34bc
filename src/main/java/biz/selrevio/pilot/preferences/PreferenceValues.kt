package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Untyped access to single preferences, as the camera view model uses it (camera_grid_line,
 * video_display_mode, screen_rotate<model>): the key's type is that of the default (or of the value
 * written), one of Int, Long, Float, Boolean and String. Written from its callers (the first commit
 * lacks it).
 */
@Suppress("UNCHECKED_CAST")
private fun keyFor(value: Any, name: String): Preferences.Key<Any> = when (value) {
    is Int -> intPreferencesKey(name)
    is Long -> longPreferencesKey(name)
    is Float -> floatPreferencesKey(name)
    is Boolean -> booleanPreferencesKey(name)
    is String -> stringPreferencesKey(name)
    else -> throw IllegalArgumentException("unsupported preference type: ${value.javaClass}")
} as Preferences.Key<Any>

/**
 * The stored value of the preference named key, or default when it is unset or the file cannot
 * be read. It blocks the calling thread until the store has been read (the view model reads its
 * display settings this way while it is constructed).
 */
fun AppPreferences.read(default: Any, key: String): Any {
    val preferences = runBlocking { dataStore.data.catch(IoErrorFallback()).first() }
    return preferences[keyFor(default, key)] ?: default
}

/** Stores value under the preference named key. */
suspend fun AppPreferences.write(value: Any, key: String) {
    dataStore.edit { it[keyFor(value, key)] = value }
}
