/*
 * After a 300 ms pause, sends the requested brightness to the camera. It then waits on the
 * controller's brightness deferred and writes the value that deferred completes with into
 * brightnessFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.CameraProtocolClient
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

class SetBrightnessLambda(
    private val viewModel: CameraControlViewModel,
    private val brightness: Int
) {
    suspend operator fun invoke() {
        delay(300)
        val controller = viewModel.cameraController
        val brightnessValue: Int? = if (controller == null) {
            null
        } else {
            // 发送设置后等待相机回复
            controller.brightnessDeferred = CompletableDeferred()
            val client = controller.clientHolder().client
            if (client != null) {
                val control = client as CameraProtocolClient
                control.sendPacket(control.packetBuilder().buildBrightness(brightness))
            }
            controller.brightnessDeferred!!.await()
        }
        // The flow takes the value the deferred delivers, not the requested one, and stays
        // unchanged when no controller exists.
        brightnessValue?.let { value ->
            viewModel.brightnessFlow.value = value
        }
    }
}
