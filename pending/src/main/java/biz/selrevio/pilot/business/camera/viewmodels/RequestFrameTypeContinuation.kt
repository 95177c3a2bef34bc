/*
 * Asks the camera controller for its frame types and logs the answer, which is null when no
 * controller is set.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.CoroutineScope
import app.log.Log2

class RequestFrameTypeContinuation(
    private val cameraViewModel: CameraViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val frameTypes = cameraViewModel.cameraController?.requestFrameType()
        Log2.log("requestFrameType: $frameTypes", "ConnectionViewModel")
    }
}
