/*
 * Sends a zoom-lens calibration command for the given index, waits for the camera's result, then
 * publishes that result's target distance on zoomLensCaliFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update
import app.camera.CalibrationCommand
import biz.selrevio.protocol.camera.siyi.CameraControlProtocol

class ZoomLensCaliJob(
    val viewModel: CameraControlViewModel,
    val index: Int,
    val zoomLensCaliControl: CalibrationCommand,
) {
    suspend operator fun invoke() {
        val cameraController = viewModel.cameraController
        // Without a controller, nothing is sent and the flow is unchanged.
        if (cameraController == null) {
            return
        }
        cameraController.zoomLensCaliDeferred = CompletableDeferred()
        cameraController.controlClient.protocolWrer?.let { wrapper ->
            val protocol = wrapper as CameraControlProtocol
            protocol.send(protocol.resolveProtocol().zoomLensCali(index, zoomLensCaliControl))
        }
        val zoomLensCaliResult = cameraController.zoomLensCaliDeferred!!.await()
        // A null result leaves zoomLensCaliFlow unchanged; only targetDistance is kept from it.
        zoomLensCaliResult?.let {
            viewModel.zoomLensCaliFlow.update { _ ->
                it.targetDistance
            }
        }
    }
}
