/*
 * Converts an IOException into an emitted empty Preferences, while every other Throwable is thrown
 * again unchanged.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

private suspend fun IoRecoveryFlowG(collector: FlowCollector<Preferences>, e: Throwable,) {
    if (e is IOException) {
        // Downstream sees no keys, so lookups return null.
        collector.emit(emptyPreferences())
    } else {
        throw e
    }
}
