/*
 * Recovers a Preferences flow: IOException yields an empty snapshot for the collector, other
 * Throwables are rethrown.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

private suspend fun IoRecoveryFlowH0(collector: FlowCollector<Preferences>, e: Throwable,) {
    if (e is IOException) {
        // Downstream lookups on this empty snapshot return null.
        collector.emit(emptyPreferences())
    } else {
        throw e
    }
}
