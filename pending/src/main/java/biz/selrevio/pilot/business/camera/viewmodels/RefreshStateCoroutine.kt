/*
 * Sends a thermal calibration request and suspends until the controller's deferred completes, then
 * writes that result into thermalCaliFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

/**
 * 查询热成像校温参数，并用结果更新 thermalCaliFlow
 */
class RefreshStateCoroutine(private val viewModel: CameraViewModel) {
    suspend operator fun invoke() {
        val instance = viewModel.cameraController?.let { controller ->
            // 查询热成像校温参数
            controller.thermalCaliDeferred = CompletableDeferred()
            controller.getControlClient().protocolWrapper?.let { client ->
                val request = (client as SIYICameraControl).resolveProtocol().createThermalCaliRequest()
                client.sendProtocol(request)
            }
            controller.thermalCaliDeferred!!.await()
        }
        // With no controller, instance is null and the flow is set to null.
        viewModel.thermalCaliFlow.update { instance }
    }
}
