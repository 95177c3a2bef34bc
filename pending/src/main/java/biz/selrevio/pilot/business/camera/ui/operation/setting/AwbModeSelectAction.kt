/*
 * Turns a picked index into an auto white balance request for the lens selected at that moment,
 * run in the view model's scope; each pick cancels the job of the previous pick before launching a
 * new one.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import app.camera.CameraLensType2
import kotlinx.coroutines.launch

class AwbModeSelectAction(
    private val controlViewModel: CameraControlViewModel,
    private val cameraLensType: MutableState<CameraLensType2>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // An index outside awbModes throws here, before the earlier job is cancelled.
        val mode = awbModes[index]
        // The lens is read before launch, so switching lenses afterwards does not retarget this
        // request.
        val lens = cameraLensType.value
        controlViewModel.awbJob?.cancel()
        val launchedJob = controlViewModel.viewModelScope.launch {
            controlViewModel.setCameraAwbMode(lens, mode)
        }
        controlViewModel.awbJob = launchedJob
    }
}
