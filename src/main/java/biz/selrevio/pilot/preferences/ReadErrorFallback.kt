/*
 * Fallback passed to catch on a Preferences flow. An IOException is swallowed and one empty
 * Preferences is emitted in its place, so readers get defaults.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

class ReadErrorFallback: suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, cause: Throwable) {
        if (cause is IOException) {
            collector.emit(emptyPreferences())
        } else {
            // Errors that are not IOExceptions still end the flow.
            throw cause
        }
    }
}
