/*
 * Stores the given token string under the user token key.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setUserToken(token: String) {
    this[PreferenceKeys.userToken] = token
}
