/*
 * Runs inside a coroutine and asks the camera view model to request the current camera settings.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

private suspend fun ControlViewModelInitCoroutine(controlViewModel: CameraViewModel) {
    controlViewModel.requestCameraSettings()
}
