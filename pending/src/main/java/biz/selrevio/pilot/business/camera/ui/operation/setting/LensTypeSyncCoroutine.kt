/*
 * Starts a lens switch for the lens type currently held in cameraLensTypeState, running
 * SwitchLensCoroutine in the view model's viewModelScope.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SwitchLensCoroutine
import app.camera.CameraLensType2
import kotlinx.coroutines.launch

fun LensTypeSyncCoroutine(
    controlViewModel: CameraControlViewModel,
    cameraLensTypeState: MutableState<CameraLensType2>
) {
    // The value is read once here, so later writes to the state do not reach the launched job.
    val cameraLensType = cameraLensTypeState.value
    controlViewModel.viewModelScope.launch(
        block = SwitchLensCoroutine(controlViewModel, cameraLensType)
    )
}
