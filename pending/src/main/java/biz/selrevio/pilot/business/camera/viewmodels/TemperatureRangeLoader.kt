/*
 * Requests the camera's temperature range and suspends until the controller's deferred completes,
 * then publishes a non-null result to temperatureRangeFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

suspend fun CameraViewModel.temperatureRangeLoader() {
    val cameraController = cameraController ?: return
    // The deferred is replaced before the request goes out, and the later await waits on this new
    // instance.
    cameraController.temperatureRangeDeferred = CompletableDeferred()
    val protocolWriter = cameraController.controlClient.protocolWrer
    if (protocolWriter != null) {
        val control = protocolWriter as SIYICameraControl
        control.sendProtocol(control.protocolBuilder().requestTemperatureRange())
    }
    val result = cameraController.temperatureRangeDeferred!!.await()
    result?.let { range ->
        temperatureRangeFlow.update {
            range
        }
    }
}
