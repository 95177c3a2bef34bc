package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.CameraRenderState
import biz.selrevio.protocol.camera.siyi.SIYICameraControl

// Sends a protocol packet that switches the camera render state to DISABLE; no-op when no controller.
internal suspend fun CameraControlViewModel.disableStateCoroutine() {
    val controller = cameraController ?: return
    // A null protocolWrer returns silently here, while a non-null writer of another type throws
    // ClassCastException.
    val protocol = controller.controlClient.protocolWrer as SIYICameraControl? ?: return
    // Build and send the protocol packet representing the DISABLE render state.
    protocol.send(
        protocol.resolveProtocol().stateCommand(0, 0, 0, 0, CameraRenderState.DISABLE)
    )
}
