/*
 * Triggers an image capture through the flight controller's camera and resumes the caller's
 * continuation on the main dispatcher with the outcome.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log.Log2
import kotlin.coroutines.resume

/**
 * takePicture - 拍照，并在主线程把结果交给 continuation
 */
internal suspend fun MavlinkCameraViewModel.takePicture(continuation: CancellableContinuation<Boolean?>) {
    // Fire MAVLink take-picture command through FC camera interface
    val fcController = flyControlRepository?.flyController
    val camera = fcController?.camera
    // Null when the repository, controller or camera is missing, so the continuation then receives
    // null rather than false.
    val re: Boolean? = camera?.startImageCapture()
    Log2.log("TakePicture callback $re", "MavlinkCameraViewModel")
    withContext(Dispatchers.Main) {
        continuation.resume(re)
    }
}
