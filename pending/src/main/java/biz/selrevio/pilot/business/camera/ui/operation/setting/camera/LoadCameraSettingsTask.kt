/*
 * A suspending block that starts the camera-function state loader and returns without waiting for
 * it to finish.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import app.ui.screens.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraFunctionStateLoader
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadCameraSettingsTask(private val controlViewModel: CameraViewModel): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The loader is launched in the view model's scope rather than the scope passed in, so its
        // lifetime follows the view model.
        controlViewModel.viewModelScope.launch(block = CameraFunctionStateLoader(controlViewModel))
    }
}
