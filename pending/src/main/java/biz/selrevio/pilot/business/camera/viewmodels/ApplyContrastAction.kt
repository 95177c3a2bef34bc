/*
 * After a 300 ms pause, sets the lens contrast through the camera controller and calls
 * onContrastSet only when that returns true; a null controller skips both.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.CameraLensType2
import kotlinx.coroutines.delay

internal class ApplyContrastAction(
    private val viewModel: CameraViewModel,
    private val cameraLensType: CameraLensType2,
    private val contrast: Int
) {
    suspend operator fun invoke() {
        delay(300L)
        if (viewModel.cameraController?.setCameraIntParam2Async(cameraLensType, contrast) == true) {
            viewModel.onContrastSet()
        }
    }
}
