package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.CameraFlagUpdateCoroutine
import biz.selrevio.pilot.business.camera.viewmodels.SyncRecordStateTask
import kotlinx.coroutines.launch

/**
 * Both coroutines run in the view model's scope, so they are tied to the view model rather than to
 * this composition.
 */
fun settingsInit(controlViewModel: CameraViewModel) {
    controlViewModel.viewModelScope.launch {
        SyncRecordStateTask(
            controlViewModel
        )
    }
    controlViewModel.queryCameraConfig()
    controlViewModel.viewModelScope.launch {
        CameraFlagUpdateCoroutine(
            controlViewModel
        )
    }
    controlViewModel.queryCameraStatus()
}
