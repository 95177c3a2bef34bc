/*
 * Stores the given string under metSelectedKeys, replacing any earlier value.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

public suspend fun MutablePreferences.writeMetSelectedKeys(keys: String) {
  this[PreferenceKeys.metSelectedKeys] = keys
}
