/*
 * Reads the parameters of the view model's current stream type from the camera controller. If any
 * come back, it copies the width, height and codec into the view model. After a 50 ms pause it
 * reads the Record stream's parameters into recordParams. Each step is skipped when the controller
 * or its result is null, and both results are logged together at the end.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.util.Size
import camera.ExtStreamParams
import app.camera.StreamType
import kotlinx.coroutines.delay
import app.log.Log2

class ResolutionSyncCoroutine(
    private val viewModel: CameraViewModel
) {
    suspend operator fun invoke() {
        var streamParams: ExtStreamParams? =
            viewModel.cameraController?.getStreamInfo(viewModel.streamType)
        streamParams?.run {
            // The same width and height go to the resolutionSize flow and to updateResolution.
            viewModel.resolutionSize.value = Size(resolutionW, resolutionH)
            viewModel.updateResolution(resolutionW, resolutionH)
            viewModel.codecType.value = codecType
        }

        delay(50)
        val recordParams: ExtStreamParams? =
            viewModel.cameraController?.getStreamInfo(StreamType.Record)
        recordParams?.let {
            viewModel.recordParams.value = it
        }

        Log2.debug("requestResolution, streamParams: $streamParams, recordParams: $recordParams", "ConnectionViewModel")
    }
}
