/*
 * Restarts the view model's refresh work: it cancels any running refreshJob, then launches
 * ThermalSettingsUpdateAction in viewModelScope and stores the new job.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.ThermalSettingsUpdateAction
import kotlinx.coroutines.launch

class ResetVideoJob(private val controlViewModel: CameraViewModel) {
    fun run() {
        val existingJob = controlViewModel.refreshJob
        // Cancelling before the reference is replaced stops the old job from running on,
        // untracked, beside the new one.
        existingJob?.cancel()
        controlViewModel.refreshJob = controlViewModel.viewModelScope.launch(block = ThermalSettingsUpdateAction(controlViewModel, null))
    }
}
