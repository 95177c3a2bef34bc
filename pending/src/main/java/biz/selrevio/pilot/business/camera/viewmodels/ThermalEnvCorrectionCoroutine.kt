/*
 * Sends a thermal environment correction request and suspends on a Boolean deferred stored on the
 * controller. Once that deferred is completed, the result is logged and published on
 * thermalEnvFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.CameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.log.Log2

class ThermalEnvCorrectionCoroutine(private val viewModel: CameraViewModel) : suspend (CoroutineScope) -> Unit {

    // 请求热环境参数结果值

    override suspend operator fun invoke(scope: CoroutineScope) {
        val controller = viewModel.cameraController
        val thermalResult = if (controller == null) {
            null
        } else {
            // The send is skipped when client.protocol is null, but the deferred is still
            // installed and awaited with no timeout.
            controller.client.protocol?.let {
                val control = it as CameraControl
                control.send(control.packetBuilder.buildThermalEnvCorrectionRequest())
            }
            // Wait for the answer to the request
            val deferred = CompletableDeferred<Boolean>()
            controller.thermalEnvDeferred = deferred
            deferred.await()
        }
        Log2.d(
            "requestThermalEnvCorrection, $thermalResult",
            tag = "ConnectionViewModel"
        )
        // The result is null only when there is no controller, and then the flow is left
        // unchanged; a false result is still published.
        thermalResult?.let {
            viewModel.thermalEnvFlow.update { old -> it }
        }
    }
}
