/*
 * Sends the selected video output mode to the camera by running the mode coroutine with the
 * option's value in the view model's scope.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import app.ui.screens.viewModelScope
import biz.selrevio.pilot.business.camera.ui.operation.setting.VideoOutputData
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetModeCoroutine2
import kotlinx.coroutines.launch

class SetModeAction(
    private val controlViewModel: CameraViewModel,
    private val data: VideoOutputData
): () -> Unit {
    override fun invoke() {
        val mode = data.value
        // Each call starts a separate coroutine. Earlier mode changes are not cancelled.
        controlViewModel.viewModelScope.launch(block = SetModeCoroutine2(controlViewModel, mode))
    }

}
