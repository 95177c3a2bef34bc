/*
 * Saves the ignore choice as a version number in user preferences.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.preferences.VersionWriter
import prefs.editPreferences

suspend fun AppPreferenceIgnoreSave(
    viewModel: AppViewModel,
    ignore: Boolean,
    version: Int
) {
    // When ignore is false, 0 is stored instead of the version. For example, ignore false with
    // version 7 writes 0.
    editPreferences(viewModel.userPreferences.dataStore, VersionWriter(if (ignore) version else 0, null))
}
