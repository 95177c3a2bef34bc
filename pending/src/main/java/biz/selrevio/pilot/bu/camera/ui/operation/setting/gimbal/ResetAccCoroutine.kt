/*
 * Fires cameraStateSyncCoroutine in the view model's scope and returns at once, so the caller does
 * not wait for it, and the job is tied to the view model's lifetime.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.cameraStateSyncCoroutine
import kotlinx.coroutines.launch

fun resetAccCoroutine(controlViewModel: CameraControlViewModel) {
    controlViewModel.viewModelScope.launch {
        cameraStateSyncCoroutine(controlViewModel)
    }
}
