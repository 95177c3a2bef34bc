/*
 * Writes the given step size into the user preferences DataStore as a StoreStepSizeFloat entry.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.ui.screens.editPreferences
import biz.selrevio.pilot.preferences.StoreStepSizeFloat

/**
 * 保存步长
 */
internal class SaveIlluminatorStep(
    private val viewModel: IlluminatorViewModel,
    private val step: Float
) {
    suspend fun run() {
        viewModel.userPreferencesRepository.dataStore.editPreferences(StoreStepSizeFloat(step))
    }
}
