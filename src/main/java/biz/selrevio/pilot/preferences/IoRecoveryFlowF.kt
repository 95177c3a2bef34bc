/*
 * Recovers a failed Preferences flow: an IOException becomes one empty snapshot, and any other
 * Throwable propagates.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

private suspend fun IoRecoveryFlowF(collector: FlowCollector<Preferences>, e: Throwable,) {
    if (e is IOException) {
        // Every key lookup on this empty snapshot returns null.
        collector.emit(emptyPreferences())
    } else {
        throw e
    }
}
