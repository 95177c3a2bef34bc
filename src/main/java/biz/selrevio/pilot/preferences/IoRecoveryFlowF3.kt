/*
 * Recovers a failed Preferences flow by emitting an empty snapshot for IOException and rethrowing
 * anything else.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

private suspend fun IoRecoveryFlowF3(collector: FlowCollector<Preferences>, e: Throwable,) {
    if (e is IOException) {
        // Key lookups downstream on this snapshot all return null.
        collector.emit(emptyPreferences())
    } else {
        throw e
    }
}
