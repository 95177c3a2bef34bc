/*
 * A callback that takes a camera status and starts a coroutine in the view model's scope to set
 * the thermal gear from that status. It returns at once, and the gear change runs later.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetThermalGearCoroutine
import kotlinx.coroutines.launch
import app.camera.CameraStatus

private class SelectOptionAction(private val controlViewModel: CameraViewModel) : (CameraStatus) -> Unit {
    override fun invoke(status: CameraStatus) {
        // Launching in viewModelScope ties the job to the view model's lifetime, so clearing the
        // view model cancels the job.
        controlViewModel.viewModelScope.launch(
            block = SetThermalGearCoroutine(controlViewModel, status, null)
        )
    }
}
