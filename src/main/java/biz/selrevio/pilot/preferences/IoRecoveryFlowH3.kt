/*
 * Handles a Throwable by emitting empty Preferences when it is an IOException and rethrowing it
 * otherwise.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

private suspend fun IoRecoveryFlowH3(collector: FlowCollector<Preferences>, e: Throwable,) {
    if (e is IOException) {
        // All key lookups on this snapshot return null.
        collector.emit(emptyPreferences())
    } else {
        throw e
    }
}
