/*
 * Sends an on/off setting to the camera by starting the enable coroutine in the view model's
 * scope.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import app.ui.screens.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetEnableContinuation
import kotlinx.coroutines.launch

class BooleanSettingAction(
    private val controlViewModel: CameraViewModel
): (Boolean) -> Unit {
    override fun invoke(enable: Boolean) {
        // No job is kept, so every call starts its own coroutine and an earlier one is not
        // cancelled.
        controlViewModel.viewModelScope.launch(block = SetEnableContinuation(controlViewModel, enable))
    }
}
