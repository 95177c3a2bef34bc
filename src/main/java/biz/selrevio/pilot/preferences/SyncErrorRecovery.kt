/*
 * Emits empty Preferences and returns when handed an IOException, and throws any other throwable
 * again to the caller.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.syncErrorRecovery(
    e: Throwable,
) {
  if (e is IOException) {
    this.emit(emptyPreferences())
    return
  }
  throw e
}
