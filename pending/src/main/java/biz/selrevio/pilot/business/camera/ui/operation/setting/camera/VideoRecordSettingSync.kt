/*
 * Starts a boolean sync with the controller in the view model's scope, but only when the video
 * record settings support an OSD watermark. The launched job belongs to the view model and not to
 * the caller's coroutine.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.ui.operation.setting.VideoRecordSettingProps
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.ControllerBooleanSyncCoroutine
import kotlinx.coroutines.launch

private suspend fun VideoRecordSettingSync(
    videoRecordSettingProps: VideoRecordSettingProps,
    controlViewModel: CameraViewModel
) {
    // When the watermark is not supported, nothing is launched. In either case this function
    // returns without waiting for the sync to finish.
    if (videoRecordSettingProps.supportOSDWatermark) {
        controlViewModel.viewModelScope.launch(
            block = ControllerBooleanSyncCoroutine(controlViewModel, null)
        )
    }
}
