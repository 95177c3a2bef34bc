/*
 * Writes the ignore flag into the user preferences DataStore; edit suspends until the change is
 * stored.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.datastore.preferences.core.edit
import biz.selrevio.pilot.preferences.IgnoreFlagWriter

internal suspend fun FlightControlSettingViewModel.SaveIgnoreFlagJob(ignore: Boolean) {
    userPreferences.dataStore.edit(IgnoreFlagWriter(ignore))
}
