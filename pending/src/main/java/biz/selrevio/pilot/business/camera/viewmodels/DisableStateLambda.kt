/*
 * Sends a render-state packet with CameraRenderState.DISABLE and zero for both numeric arguments
 * through the camera's protocol client. It does nothing when the controller or the client is
 * absent.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.CameraRenderState
import biz.selrevio.protocol.camera.siyi.CameraProtocolClient

class DisableStateLambda(private val viewModel: CameraControlViewModel) {
    operator fun invoke() {
        val controller = viewModel.cameraController ?: return
        val state = CameraRenderState.DISABLE
        val client = controller.clientHolder().client ?: return
        val control = client as CameraProtocolClient
        control.sendPacket(control.packetBuilder().buildRenderState(0, 0, state))
    }
}
