/*
 * Action that picks a lens type from the camera model state and launches a view-model coroutine to
 * switch the camera to that lens.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.camera.CameraLensType
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SwitchCameraLensAction
import biz.selrevio.protocol.camera.siyi.CameraModel
import kotlinx.coroutines.launch

class LensTypeSwitchAction(
      private val controlViewModel: CameraControlViewModel,
      private val model: State<Int>
): Function0<Unit> {
    override fun invoke() {
        // Only the MT11 model value maps to the zoom lens; every other value, including unknown
        // ones, gets the fixed-focus lens.
        val lensType = if (model.value == CameraModel.MT11.value) {
            CameraLensType.ZOOM
        } else {
            CameraLensType.FIXED_FOCUS
        }
        // The result of the switch is ignored through the no-op callback.
        val call: (Boolean) -> Unit = NoOpBooleanCallback
        controlViewModel.viewModelScope.launch {
            SwitchCameraLensAction(controlViewModel, lensType, call)
        }
    }
}
