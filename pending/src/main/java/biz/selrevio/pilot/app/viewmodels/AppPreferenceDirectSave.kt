/*
 * Writes the directly flag into the view model's user preferences DataStore through a
 * DirectlyFlagUpdate edit.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.preferences.DirectlyFlagUpdate
import prefs.editPreferences

suspend fun AppPreferenceDirectSave(
    viewModel: AppViewModel,
    directly: Boolean
) {
    editPreferences(viewModel.userPreferences.dataStore, DirectlyFlagUpdate(directly, null))
}
