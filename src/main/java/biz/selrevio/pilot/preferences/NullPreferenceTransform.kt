/*
 * Handles errors in a preferences flow: an IOException becomes an emitted empty snapshot, so
 * downstream collectors fall back to their defaults, while any other throwable is rethrown.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Preferences>.nullPreferenceTransform(throwable: Throwable) {
    if (throwable is IOException) {
        emit(emptyPreferences())
    } else {
        throw throwable
    }
}
