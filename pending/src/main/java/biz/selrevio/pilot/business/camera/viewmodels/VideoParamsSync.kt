/*
 * Sets a new video resolution mode, keeps the photo mode from the current thermal AI status, and
 * hands the returned status to the main dispatcher.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import androidx.lifecycle.viewModelScope
import app.camera.AiSuperResolutionMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CameraViewModel.videoParamsSync(video: AiSuperResolutionMode) {
    // A missing status, photo mode, controller or result ends the call with no change.
    val state = thermalAiStatus.flow.value ?: return
    val photo = state.photo ?: return
    val controller = cameraController ?: return
    val result = controller.setVideoAndPhotoResolution(video, photo)
        ?: return
    viewModelScope.launch(Dispatchers.Main) {
        handleUpdateThermalAiStatusMessage(result.status)
    }
}
