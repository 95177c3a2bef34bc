/*
 * Overwrites the stored missionSeqIndex with the given value, accepting any Int.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.writeMissionSeqIndex(index: Int) {
  this[PreferenceKeys.missionSeqIndex] = index
}
