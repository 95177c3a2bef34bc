/*
 * Starts a gimbal reset by launching a new GimbalResetJob in the view model's viewModelScope on
 * every call, so the job ends when that scope is cancelled.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.GimbalResetJob
import kotlinx.coroutines.launch

class ResetGimbalAction(
    private val controlViewModel: CameraControlViewModel
) : () -> Unit {
    override fun invoke() {
        controlViewModel.viewModelScope.launch(block = GimbalResetJob(controlViewModel))
    }
}
