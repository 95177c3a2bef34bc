/*
 * Sends a dehaze status request, waits on a new deferred stored on the controller until it
 * completes, and publishes the DehazeStatus it yields to dehazeStatusFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.DehazeStatus
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

/**
 * 查询去雾状态，并在拿到结果后更新 dehazeStatusFlow
 */
class UpdateStateCoroutine(private val viewModel: CameraViewModel) {
    suspend operator fun invoke() {
        val cameraInnerApi = viewModel.cameraController?.let { controller ->
            // 查询去雾状态
            controller.getControlClient().protocolWrapper?.let { client ->
                val request = (client as SIYICameraControl).resolveProtocol().createDehazeStatusRequest()
                client.sendProtocol(request)
            }
            // The deferred is stored after the request is sent. await suspends until it is
            // completed.
            val deferred = CompletableDeferred<DehazeStatus>()
            controller.dehazeStatusDeferred = deferred
            deferred.await()
        }

        // With no controller the result is null and the flow keeps its previous value, whereas
        // RefreshStateCoroutine writes null in that case.
        if (cameraInnerApi != null) {
            viewModel.dehazeStatusFlow.update { cameraInnerApi }
        }
    }
}
