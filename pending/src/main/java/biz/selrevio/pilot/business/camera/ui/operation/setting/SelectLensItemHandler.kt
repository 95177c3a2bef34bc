/*
 * Maps a selected string to its ThermalGainModeOptions entry and launches
 * ShutterDelayCaptureCoroutine for the current lens, replacing any running lens job.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState
import app.camera.CameraLensType2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.ShutterDelayCaptureCoroutine
import app.ui.screens.getViewModelScope
import kotlinx.coroutines.launch

class SelectLensItemHandler(
    private val controlViewModel: CameraViewModel,
    private val cameraLensType: MutableState<CameraLensType2>
) : (String) -> Unit {
    override fun invoke(item: String) {
        // !! throws NullPointerException when no option's value equals item; with duplicate
        // values, the first match wins.
        val option = ThermalGainModeOptions.options.find { it.value == item }!!
        val currentCameraLensType = cameraLensType.value
        // This cancels whatever job is stored in lensJob, including one started by
        // LensTypeChangeHandler2 or LensTypeSwitchHandler, before storing the new job.
        controlViewModel.lensJob?.cancel()
        controlViewModel.lensJob = controlViewModel.getViewModelScope().launch {
            biz.selrevio.pilot.business.camera.viewmodels.ShutterDelayCaptureCoroutine(
                currentCameraLensType,
                option
            )
        }
    }
}
