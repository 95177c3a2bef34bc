/*
 * Sends an enable or disable packet to the camera, or does nothing when there is no controller or
 * control protocol. No reply is awaited.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControlWRer

internal fun CameraViewModel.sendCameraEnableCommand(enable: Boolean)
{
    val controlProtocol = cameraController?.getControlClient()?.controlProtocol
    if (controlProtocol != null) {
        val camera = controlProtocol as SIYICameraControlWRer
        camera.sendProtocol(camera.resolveProtocol().cameraEnablePacket(enable))
    }
}
