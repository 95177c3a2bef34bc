/*
 * Maps a pointer temperature point from the camera stream's resolution to preview-view coordinates
 * and publishes the result on pointerFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.PointerTemperature
import kotlinx.coroutines.flow.update

internal suspend fun CameraControlViewModel.scaleRectToViewCoroutine(pointerTemp: PointerTemperature) {
    // cameraController must be set, or the !! throws.
    cameraController!!.getStreamInfo(cameraStreamType).let {
        // Example: a preview 1280 wide over a 640-wide stream gives ratioW 2, so x 100 becomes
        // 200; toInt truncates any fraction.
        val ratioW = previewSize.width / it.resolutionW.toFloat()
        val ratioH = previewSize.height / it.resolutionH.toFloat()
        PointerTemperature(
            temp = pointerTemp.temp,
            x = pointerTemp.x.times(ratioW).toInt(),
            y = pointerTemp.y.times(ratioH).toInt(),
        ).also { newValue ->
            pointerFlow.update {
                newValue
            }
        }
    }
}
