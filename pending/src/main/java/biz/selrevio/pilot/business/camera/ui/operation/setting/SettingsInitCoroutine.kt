/*
 * Starts the camera settings work by launching two coroutines in the view model's scope and
 * sending config and status queries.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import app.ui.screens.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.CameraFlagUpdateCoroutine
import biz.selrevio.pilot.business.camera.viewmodels.SyncRecordStateTask
import kotlinx.coroutines.launch

fun settingsInit(controlViewModel: CameraControlViewModel) {
    // launch returns at once, so the config query below starts without waiting for the
    // record-state sync.
    controlViewModel.viewModelScope.launch {
        SyncRecordStateTask(
            controlViewModel
        )
    }
    controlViewModel.queryCameraConfig()
    // The flag-update coroutine likewise runs alongside the status query and is not awaited.
    controlViewModel.viewModelScope.launch {
        CameraFlagUpdateCoroutine(
            controlViewModel
        )
    }
    controlViewModel.queryCameraStatus()
}
