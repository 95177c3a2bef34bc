/*
 * Saves the skipLogin flag through editPreferences, using the data store held by the view model's
 * tokenFlow.
 */
package biz.selrevio.pilot.app.login.viewmodel

import biz.selrevio.pilot.preferences.SkipLoginPreferenceUpdate
import app.ui.screens.editPreferences

internal suspend fun ApplySkipLoginCoroutine(model: UserViewModel, skipLogin: Boolean) {
    val preferences = model.tokenFlow
    editPreferences(preferences.dataStore, SkipLoginPreferenceUpdate(skipLogin, null))
}
