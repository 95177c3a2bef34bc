package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState
import app.camera.CameraLensType2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.ExposureCompSetContinuation
import app.ui.screens.getViewModelScope
import kotlinx.coroutines.launch

/**
 * Parses the selected value and applies it to the current lens,
 * cancelling any lens job that is still running.
 *
 * @param controlViewModel Camera view model
 * @param cameraLensType Camera lens type state
 */
class LensTypeSwitchHandler(
    private val controlViewModel: CameraViewModel,
    private val cameraLensType: MutableState<CameraLensType2>
): (String) -> Unit {
    override fun invoke(value: String) {
        // A non-integer string throws NumberFormatException here, before the previous lens job is
        // cancelled.
        val intValue = value.toInt()
        val currentCameraLensType = cameraLensType.value
        // lensJob is shared with the other lens handlers, so any earlier lens change is cancelled,
        // not just exposure.
        controlViewModel.lensJob?.cancel()
        controlViewModel.lensJob = controlViewModel.getViewModelScope().launch {
            biz.selrevio.pilot.business.camera.viewmodels.ExposureCompSetContinuation(
                currentCameraLensType,
                intValue
            )
        }
    }
}
