/*
 * Sends a gimbal serial baud rate setting to the camera and waits for the controller to complete a
 * Boolean deferred. The chosen GimbalModeKind is recorded in gimbalModeFlow only on a true reply.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.GimbalModeKind
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

internal class SetGimbalSerialBaudRateAction(
    private val viewModel: CameraViewModel,
    private val gimbalSerialBaudRate: GimbalModeKind
) {
    suspend operator fun invoke() {
        val cameraController = viewModel.cameraController
        val setGimbalSerialBaudRate = if (cameraController == null) {
            null
        } else {
            val protocol = cameraController.client().protocol
            if (protocol != null) {
                // The protocol must be a SIYICameraControl, or this cast throws.
                val cameraControl = protocol as SIYICameraControl
                cameraControl.send(
                    cameraControl.packetBuilder().buildSetGimbalSerialBaudRate(gimbalSerialBaudRate)
                )
            }
            val deferred = CompletableDeferred<Boolean>()
            cameraController.gimbalBaudRateDeferred = deferred
            deferred.await()
        }
        // False and null (null meaning no camera controller) both leave gimbalModeFlow unchanged.
        if (setGimbalSerialBaudRate == true) {
            viewModel.gimbalModeFlow.update { gimbalSerialBaudRate }
        }
    }
}
