/*
 * Writes the given password into the user preferences DataStore when launched as a coroutine
 * block.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.datastore.preferences.core.edit
import biz.selrevio.pilot.preferences.PasswordPreferencesEdit
import kotlinx.coroutines.CoroutineScope

/**
 * 保存用户参数
 */
class SavePasswordJob(private val viewModel: FlightControlSettingViewModel, private val password: String) :
    suspend (CoroutineScope) -> Unit {

    /***
     * 保存密码
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // DataStore edit applies the transform as one atomic read-modify-write and suspends until
        // the change is persisted.
        viewModel.userPreferences.dataStore.edit(PasswordPreferencesEdit(password))
    }
}
