/*
 * Suspend job that edits the view model's preference data store by passing an
 * ExpiryTimestampWriter built with null to editPreferences.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import app.ui.screens.editPreferences
import biz.selrevio.pilot.preferences.ExpiryTimestampWriter
import kotlinx.coroutines.CoroutineScope

class FirmwareMismatchPreferenceJob(private val viewModel: FirmwareMismatchViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userPreferencesRepository.dataStore.editPreferences(ExpiryTimestampWriter(null))
    }
}
