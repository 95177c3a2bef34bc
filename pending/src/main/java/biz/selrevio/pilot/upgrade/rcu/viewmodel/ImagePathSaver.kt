/*
 * Stores a file's path in user preferences through a single preferences-edit job.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.preferences.SetImagePathJob
import util.editPreferences
import java.io.File

suspend fun ImageTransmitViewModel.saveImagePath(file: File) {
    userPreferences.dataStore.editPreferences(
        SetImagePathJob(file.path)
    )
}
