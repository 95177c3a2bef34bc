/*
 * Edits the preferences store with an IsOpenWriter built from isOpen; DataStore's edit applies it
 * as one atomic transaction and suspends until written.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.preferences.store
import androidx.datastore.preferences.core.edit
import biz.selrevio.pilot.preferences.IsOpenWriter

internal class AppSettingToggleCoroutine(
    private val viewModel: AppSettingViewModel,
    private val isOpen: Boolean
) {
    suspend operator fun invoke() {
        viewModel.appPreferences.store.edit(IsOpenWriter(isOpen))
    }
}
