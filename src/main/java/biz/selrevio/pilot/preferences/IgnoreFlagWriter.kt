/*
 * Writes the given flag under the fly parameter warning ignore key.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setIgnoreFlag(newValue: Boolean) {
    this[PreferenceKeys.flyParamWarningIgnore] = newValue
}
