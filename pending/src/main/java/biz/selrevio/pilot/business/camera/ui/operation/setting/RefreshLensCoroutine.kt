/*
 * Reapplies the current lens type by launching LensTypeApplyAction in the view model's scope.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState
import app.camera.CameraLensType2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.LensTypeApplyAction
import app.ui.screens.getViewModelScope
import kotlinx.coroutines.launch

fun RefreshLensCoroutine(
    controlViewModel: CameraViewModel,
    cameraLensType: MutableState<CameraLensType2>
) {
    // The lens type is captured before launch, so the coroutine uses the call-time value even if
    // the state changes later.
    val currentCameraLensType = cameraLensType.value
    controlViewModel.getViewModelScope().launch {
        biz.selrevio.pilot.business.camera.viewmodels.LensTypeApplyAction(currentCameraLensType)
    }
}
