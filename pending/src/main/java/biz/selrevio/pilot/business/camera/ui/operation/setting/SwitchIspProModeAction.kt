/*
 * Switches the current lens to IspMode.PRO by launching SetIspModeCoroutine in the view model's
 * scope.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState
import app.camera.CameraLensType2
import app.camera.IspMode
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetIspModeCoroutine
import app.ui.screens.getViewModelScope
import kotlinx.coroutines.launch

class SwitchIspProModeAction(
    private val controlViewModel: CameraViewModel,
    private val cameraLensType: MutableState<CameraLensType2>
) : () -> Unit {
    override fun invoke() {
        // Captured before launch, so the coroutine uses the call-time lens even if the state
        // changes later.
        val currentCameraLensType = cameraLensType.value
        // Unlike the lens handlers, this job is not stored in lensJob and cancels nothing.
        controlViewModel.getViewModelScope().launch {
            biz.selrevio.pilot.business.camera.viewmodels.SetIspModeCoroutine(
                currentCameraLensType,
                IspMode.PRO
            )
        }
    }
}
