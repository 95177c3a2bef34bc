/*
 * Persists the enable flag to the camera context's preference data store, with null as the second
 * update argument.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.ui.screens.editPreferences
import biz.selrevio.pilot.preferences.EnableFlagUpdate

internal suspend fun CameraViewModel.saveEnablePreference(enable: Boolean) {
    val repo = getCameraContext(context)
    editPreferences(repo.dataStore, EnableFlagUpdate(enable, null))
}
