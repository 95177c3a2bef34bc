package biz.selrevio.pilot.business.camera.ui.operation.setting

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.CameraInfoLoader
import androidx.lifecycle.viewModelScope

/**
 * Camera state is loaded first. Only then is CameraInfoLoader handed to i0_2.B with the view
 * model's scope.
 */
suspend fun ControlViewModelInitCoroutine(
    controlViewModel: CameraViewModel,
) {
    controlViewModel.loadCameraState()
    kotlinx.coroutines.i0_2.B(
        controlViewModel.viewModelScope,
        null,
        null,
        CameraInfoLoader(
            controlViewModel,
            null,
        ),
        3,
    )
}
