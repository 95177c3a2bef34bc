/*
 * Forwards a boolean toggle to SendCameraEnableCommand, launched in the view model's scope.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SendCameraEnableCommand
import kotlinx.coroutines.launch

class SetBooleanSettingAction(private val controlViewModel: CameraViewModel): (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Each call launches its own coroutine, and earlier ones are not cancelled, so quick
        // toggles may run concurrently.
        controlViewModel.getViewModelScope().launch {
            biz.selrevio.pilot.business.camera.viewmodels.SendCameraEnableCommand(value)
        }
    }
}
