/*
 * Callback that sets the currently selected lens to IspMode.AUTO by calling the view model's
 * setIspMode in viewModelScope.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import app.camera.CameraLensType2
import app.camera.IspMode
import kotlinx.coroutines.launch

class SetAutoLensModeAction(
    private val controlViewModel: CameraControlViewModel,
    private val cameraLensType: MutableState<CameraLensType2>,
) : () -> Unit {
    override fun invoke() {
        // The lens is read before launch, so the request targets the lens selected at the time of
        // the call.
        val lensType = cameraLensType.value
        controlViewModel.viewModelScope.launch {
            controlViewModel.setIspMode(lensType, IspMode.AUTO)
        }
    }
}
