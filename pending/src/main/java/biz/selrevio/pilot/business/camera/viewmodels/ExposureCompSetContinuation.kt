/*
 * Waits 300 ms, sets the lens's exposure compensation through the controller, and reloads settings
 * only on a true result, never with a null controller.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.CameraLensType2
import kotlinx.coroutines.delay

internal suspend fun CameraViewModel.setExposureComp(
    cameraLensType: CameraLensType2,
    exposureComp: Int
) {
    delay(300)
    val success = cameraController?.setCameraIntParam3Async(
        cameraLensType = cameraLensType,
        value = exposureComp
    )
    if (success == true) {
        reloadCameraSettings()
    }
}
