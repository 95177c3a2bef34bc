/*
 * Writes the boolean into the printLogSwitch key of preferences being edited.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun StoreOpenFlag(isOpen: Boolean, preferences: MutablePreferences) {
    preferences[PreferenceKeys.printLogSwitch] = isOpen
}
