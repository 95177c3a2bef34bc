/*
 * Writes the chosen display mode's value under DISPLAY_MODE_KEY in the camera context's DataStore,
 * then publishes the same mode on the view model's displayModeFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import androidx.datastore.preferences.core.edit
import biz.selrevio.pilot.camera.ui.VideoDisplayMode
import biz.selrevio.pilot.preferences.DISPLAY_MODE_KEY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SaveModeCoroutine(private val viewModel: CameraViewModel,
                        private val mode: VideoDisplayMode
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val sp = viewModel.getCameraContext(viewModel.context)
        val value = mode.value
        sp.dataStore.edit { preferences ->
            preferences[DISPLAY_MODE_KEY] = value
        }
        // The flow changes only after edit returns, so observers see the new mode once it is
        // stored; if edit throws, the flow keeps its old mode.
        viewModel.displayModeFlow.update { old -> mode }
    }
}
