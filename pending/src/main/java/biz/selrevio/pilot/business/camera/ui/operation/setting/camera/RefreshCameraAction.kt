/*
 * Runs RequestCalibrationOffset in the view model's scope. Each call starts a new coroutine
 * without waiting for or cancelling earlier ones.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import app.ui.screens.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.RequestCalibrationOffset
import kotlinx.coroutines.launch

class RefreshCameraAction(
    private val controlViewModel: CameraViewModel
): () -> Unit {
    override fun invoke() {
        controlViewModel.viewModelScope.launch(block = RequestCalibrationOffset(controlViewModel))
    }
}
