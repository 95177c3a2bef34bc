/*
 * Forwards camera callbacks into the view model. Field-of-view batches replace a state value and
 * restart a timeout. Captured-image events go out as one-off emissions. Storage, settings and
 * version callbacks do nothing.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import androidx.lifecycle.viewModelScope
import camera.CameraListener
import kotlinx.coroutines.launch
import app.log.Log2
import messages.CameraVersionInfo
import protocol.CachedBatch
import protocol.CameraSettings
import protocol.ControlModeState
import protocol.ImageCapturedInfo

internal class CameraEventListener(
    private val viewModel: AirRouteViewModel
) : CameraListener {
    override fun onCameraFovStatus(fov: CachedBatch) {
        Log2.debug("onCameraFovStatus cameraFovStatus: $fov", "AirRouteViewModel")
        viewModel._cameraFovStatus.value = fov
        // This runs on every batch, after the new value is stored, so the timeout always counts
        // from the latest update.
        viewModel.restartFovTimeout()
    }

    override fun onCameraImageCaptured(info: ImageCapturedInfo) {
        Log2.debug("onCameraImageCaptured: $info", "AirRouteViewModel")
        // The callback can't suspend, so the suspending emit runs in a coroutine launched in the
        // view model's scope.
        viewModel.viewModelScope.launch {
            viewModel._cameraImageCaptured.emit(info)
        }
    }

    override fun onCameraStorageInformation(storageInfo: ControlModeState) {}
    override fun onCameraSettings(cameraSettings: CameraSettings) {}
    override fun onCameraVersionInfo(cameraVersionIno: CameraVersionInfo) {}
}
