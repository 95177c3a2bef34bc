/*
 * Polls the camera with heartbeat packets while the scope is active and publishes each returned
 * environment temperature to the view model's flow. Each round installs a fresh deferred, sends
 * the packet, waits up to one second for a reply, then sleeps one second, so rounds run every one
 * to two seconds.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.EnvironmentTemp
import biz.selrevio.protocol.camera.siyi.SIYICameraControlWRer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun CoroutineScope.heartbeatPollingLoop(viewModel: CameraViewModel) {
    while (isActive) {
        val controller = viewModel.cameraController
        val environmentTemp: EnvironmentTemp? = if (controller != null) {
            controller.heartbeatDeferred = CompletableDeferred()
            val controlProtocol = controller.getControlClient().controlProtocol
            if (controlProtocol != null) {
                val camera = controlProtocol as SIYICameraControlWRer
                camera.sendProtocol(camera.resolveProtocol().heartbeatPacket())
            }
            // On timeout the result is null and the flow keeps its last value.
            withTimeoutOrNull(1000) { controller.heartbeatDeferred!!.await() }
        } else {
            null
        }
        environmentTemp?.let { sensorTemp ->
            viewModel._environmentTempFlow.update { sensorTemp }
        }
        delay(1000)
    }
}
