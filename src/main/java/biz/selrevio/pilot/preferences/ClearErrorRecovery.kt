/*
 * Turns an IOException into one empty Preferences emission so that downstream mappers fall back to
 * their defaults, and rethrows every other throwable.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.clearErrorRecovery(
    e: Throwable,
) {
  if (e is IOException) {
    this.emit(emptyPreferences())
    return
  }
  throw e
}
