/*
 * Asks the controller for the stream size of the view model's stream type at the given width and
 * height. Only when that yields a value does it record the size and apply it to the view model.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.util.Size
import biz.selrevio.camera.controller.SiyiCameraController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class UpdateVideoSizeCoroutine(
    private val viewModel: CameraViewModel,
    private val width: Int,
    private val height: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val frameSize = viewModel.cameraController?.let {
            SiyiCameraController.getStreamSizeAsync(
                it, viewModel.cameraStreamType, width, height
            )
        }
        if (frameSize != null) {
            // The requested width and height are stored, not the returned frame size.
            viewModel.videoSizeFlow.update { _ ->
                Size(width, height)
            }
            viewModel.applyVideoSize(width, height)
        }
    }
}
