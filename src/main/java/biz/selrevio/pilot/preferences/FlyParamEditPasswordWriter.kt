/*
 * Stores the given string under the fly parameter edit password key.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setFlyParamEditPassword(password: String) {
    this[PreferenceKeys.flyParamEditPassword] = password
}
