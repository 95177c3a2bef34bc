/*
 * Loads the camera state on the given control view model first, then passes that view model's
 * scope and a CameraInfoLoader built around it to i0_2.B.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.CameraInfoLoader
import app.ui.screens.getViewModelScope

suspend fun ControlViewModelInitCoroutine(
    controlViewModel: CameraControlViewModel,
) {
    controlViewModel.loadCameraState()
    kotlinx.coroutines.i0_2.B(
        controlViewModel.getViewModelScope(),
        null,
        null,
        CameraInfoLoader(
            controlViewModel,
            null,
        ),
        3,
    )
}
