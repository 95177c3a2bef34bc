/*
 * Asks the camera controller for a record-stream size and, if one comes back, writes the requested
 * width and height into cameraParameter, keeping its other fields.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.CameraParameter
import app.camera.StreamType
import kotlinx.coroutines.flow.update

private suspend fun CameraViewModel.updateResolutionTask(width: Int, height: Int) {
    val size = cameraController?.getStreamSizeAsync(StreamType.Record, width, height)
    if (size == null) {
        return
    }
    // A null parameter stays null.
    cameraParameter.update { param ->
        if (param != null) {
            val streamType = param.streamType
            val codecType = param.codecType
            CameraParameter(streamType, codecType, width, height, param.bitRate, param.frameRate)
        } else {
            null
        }
    }
}
