/*
 * On an IOException, emits empty Preferences instead, so keyed lookups see missing values, while
 * other throwables propagate unchanged.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.readErrorRecovery(
    e: Throwable,
) {
  if (e is IOException) {
    this.emit(emptyPreferences())
    return
  }
  throw e
}
