/*
 * Suspending step that refreshes the view model's frame type. It first waits one second when model
 * holds the MT11 value; any other model refreshes at once.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.v4_2
import app.camera.CameraFrameType
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.protocol.camera.siyi.CameraModel
import kotlinx.coroutines.delay

internal suspend fun ModelRefreshCoroutine(
    controlViewModel: CameraControlViewModel,
    model: v4_2<Int>,
) {
    if (model.value == CameraModel.MT11.value) {
        delay(1000L)
    }
    // frameType.value is cast to CameraFrameType, so a value of any other type throws
    // ClassCastException.
    controlViewModel.updateFrameType(controlViewModel.frameType.value as CameraFrameType)
}
