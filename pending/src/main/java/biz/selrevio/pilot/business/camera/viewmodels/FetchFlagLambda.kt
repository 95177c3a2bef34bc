/*
 * Queries the camera's night state and copies its open flag into nightModeFlow. When there is no
 * controller, nothing is sent and the flow is left as it is.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.ColorNightStatus
import biz.selrevio.protocol.camera.siyi.CameraProtocolClient
import kotlinx.coroutines.CompletableDeferred

class FetchFlagLambda(private val viewModel: CameraControlViewModel) {
    suspend operator fun invoke() {
        val controller = viewModel.cameraController
        val state: ColorNightStatus? = if (controller == null) {
            null
        } else {
            // 发送查询后等待相机回复
            controller.nightStateDeferred = CompletableDeferred()
            val client = controller.clientHolder().client
            // With no client the query packet is skipped, but the deferred is still awaited.
            if (client != null) {
                val control = client as CameraProtocolClient
                control.sendPacket(control.packetBuilder().buildNightStateQuery())
            }
            controller.nightStateDeferred!!.await()
        }
        // A null state or a null open flag leaves nightModeFlow unchanged.
        state?.open?.let { open ->
            viewModel.nightModeFlow.value = open
        }
    }
}
