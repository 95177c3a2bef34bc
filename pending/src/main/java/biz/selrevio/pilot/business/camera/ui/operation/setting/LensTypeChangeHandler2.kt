package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState
import app.camera.CameraLensType2
import biz.selrevio.pilot.business.camera.viewmodels.ApplyContrastAction
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.ui.screens.getViewModelScope
import kotlinx.coroutines.launch

/**
 * Parses the selected value and applies it to the current lens,
 * cancelling any lens job that is still running.
 *
 * @param controlViewModel Camera view model
 * @param cameraLensType Camera lens type state
 */
class LensTypeChangeHandler2(
    private val controlViewModel: CameraViewModel,
    private val cameraLensType: MutableState<CameraLensType2>
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Input must be a decimal integer string; anything else throws NumberFormatException
        // before the running lens job is cancelled.
        val intValue = value.toInt()
        // The lens is read now, so the launched job uses the lens selected at tap time.
        val currentCameraLensType = cameraLensType.value
        controlViewModel.lensJob?.cancel()
        controlViewModel.lensJob = controlViewModel.getViewModelScope().launch {
            biz.selrevio.pilot.business.camera.viewmodels.ApplyContrastAction(
                currentCameraLensType,
                intValue
            )
        }
    }
}
