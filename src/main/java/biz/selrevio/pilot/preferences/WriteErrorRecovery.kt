/*
 * Handles an IOException by emitting a Preferences set with no keys, so the collector still gets
 * data, and rethrows anything else as it is.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.writeErrorRecovery(
    e: Throwable,
) {
  if (e is IOException) {
    this.emit(emptyPreferences())
    return
  }
  throw e
}
