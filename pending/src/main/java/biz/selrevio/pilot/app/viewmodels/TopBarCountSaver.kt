/*
 * Saves the top bar's cell count by applying a count update action to the user preferences data
 * store.
 */
package biz.selrevio.pilot.app.viewmodels

import app.ui.screens.editPreferences
import biz.selrevio.pilot.preferences.CellCountUpdateAction

internal suspend fun TopBarCountSaver(model: TopBarViewModel, cellCount: Int) {
    model.userPreferencesRepository.dataStore.editPreferences(
        CellCountUpdateAction(
            cellCount, null
        )
    )
}
