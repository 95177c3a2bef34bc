/*
 * Passes a region given as x, y, width and height to the camera controller's scaleCoordinates. It
 * does nothing when no controller is set.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.CoroutineScope

class SetRegionCoroutine(private val viewModel: CameraViewModel,
                        private val x: Int,
                        private val y: Int,
                        private val width: Int,
                        private val height: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Any result of the call is discarded.
        viewModel.cameraController?.scaleCoordinates(
            x,
            y,
            width,
            height
        )
    }
}
