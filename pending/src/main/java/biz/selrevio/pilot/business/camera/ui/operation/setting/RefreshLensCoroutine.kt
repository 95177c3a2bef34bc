package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState
import app.camera.CameraLensType2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.LensTypeApplyAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun RefreshLensCoroutine(
    controlViewModel: CameraViewModel,
    cameraLensType: MutableState<CameraLensType2>
) {
    // Captured before launch, so a later lens change cannot alter which lens this coroutine
    // applies.
    val currentCameraLensType = cameraLensType.value
    controlViewModel.viewModelScope.launch {
        biz.selrevio.pilot.business.camera.viewmodels.LensTypeApplyAction(currentCameraLensType)
    }
}
