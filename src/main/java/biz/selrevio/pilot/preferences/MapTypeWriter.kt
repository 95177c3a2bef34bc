/*
 * Persists an OutputMode by its ordinal, so reordering the enum constants changes what stored
 * values mean.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences
import mapcore.OutputMode

public suspend fun MutablePreferences.writeMapType(mapType: OutputMode) {
  this[PreferenceKeys.mapType] = mapType.ordinal
}
