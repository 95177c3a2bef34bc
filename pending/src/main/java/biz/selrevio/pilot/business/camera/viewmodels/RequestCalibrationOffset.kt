/*
 * Requests the camera's calibration offsets and publishes them normalised to the current stream's
 * resolution. A deferred is set on the controller, the offset packet is sent, and the call
 * suspends until the controller completes it; the raw integers are then divided by frame width or
 * height.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.CameraParameter
import app.log.Log2
import biz.selrevio.protocol.camera.siyi.SIYICameraControlWRer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

internal suspend fun CameraViewModel.requestCalibrationOffset()
{
    val controller = cameraController
    val offset: List<Int>? = if (controller == null) {
        null
    } else {
        controller.pendingCalibrationResult = CompletableDeferred()
        val controlProtocol = controller.getControlClient().controlProtocol
        if (controlProtocol != null) {
            val camera = controlProtocol as SIYICameraControlWRer
            camera.sendProtocol(camera.resolveProtocol().calibrationOffsetPacket())
        }
        controller.pendingCalibrationResult!!.await()
    }
    val parameter: CameraParameter? = cameraController?.getStreamInfo(cameraStreamType)

    // Even indices are divided by the width, odd ones by the height
    val normalized: List<Float>? = if (offset == null || parameter == null) {
        null
    } else {
        offset.mapIndexed { index, value ->
            val axisSize = if (index % 2 == 0) parameter.resolutionW else parameter.resolutionH
            // Example: offsets [320, 180] at 1280x720 give [0.25, 0.25]. Because this is float
            // division, a zero resolution gives Infinity or NaN rather than an exception.
            value.toFloat() / axisSize
        }
    }
    Log2.debug("offset: $offset $normalized $parameter", "REQUEST_THE_CALIBRA_OFFSET")
    normalized?.let { values ->
        _calibrationOffsetFlow.update { values }
    }
}
