/*
 * For an IOException, emits an empty Preferences to the collector; any other Throwable is rethrown
 * to the caller.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

private suspend fun IoRecoveryFlowG0(collector: FlowCollector<Preferences>, e: Throwable,) {
    if (e is IOException) {
        // No keys exist here, so lookups return null.
        collector.emit(emptyPreferences())
    } else {
        throw e
    }
}
