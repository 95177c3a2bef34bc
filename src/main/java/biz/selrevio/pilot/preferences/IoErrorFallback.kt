/*
 * Handler for catch on a Preferences flow. An IOException becomes a single empty Preferences
 * emission, so readers fall back to their defaults.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

class IoErrorFallback: suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, cause: Throwable) {
        if (cause is IOException) {
            collector.emit(emptyPreferences())
        } else {
            // Any other throwable goes on to the collector unchanged.
            throw cause
        }
    }
}
