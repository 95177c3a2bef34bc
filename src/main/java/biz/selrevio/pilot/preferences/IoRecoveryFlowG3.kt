/*
 * Swallows only IOException by emitting empty Preferences in its place; every other Throwable is
 * thrown again.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

private suspend fun IoRecoveryFlowG3(collector: FlowCollector<Preferences>, e: Throwable,) {
    if (e is IOException) {
        // Each key read from this snapshot yields null.
        collector.emit(emptyPreferences())
    } else {
        throw e
    }
}
