/*
 * Requests the lens motor state from a SIYI camera and suspends until the reply arrives. A new
 * CompletableDeferred is stored on the controller before the request is sent, and then it is
 * awaited. A non-null result is published to cameraState.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import app.camera.LensMotorState
import kotlinx.coroutines.CompletableDeferred

internal suspend fun CameraViewModel.fetchCameraInfo() {
    val cameraController = cameraController ?: return
    val deferred = CompletableDeferred<LensMotorState?>()
    cameraController.calibrationDeferred = deferred
    (cameraController.getControlClient().protocolWrer as SIYICameraControl?)?.let {
        val protocol = it.resolveProtocol()
        val byteArray: ByteArray = protocol.lensMotorStateRequest()
        it.sendProtocol(byteArray)
    }
    // The camera's reply completes the deferred stored on the controller.
    val lensMotorState = cameraController.calibrationDeferred!!.await()
    // A null reply leaves cameraState unchanged.
    if (lensMotorState != null) {
        cameraState.value = lensMotorState
    }
}
