/*
 * Sends a state request to the camera, then passes the Boolean reply to the callback once
 * stateResult is completed.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred

class CameraStateQuery(private val viewModel: CameraViewModel, private val callback: (Boolean) -> Unit) {
    suspend operator fun invoke() {
        // With no controller the callback is never called.
        val controller = viewModel.cameraController ?: return
        controller.stateResult = CompletableDeferred()
        val control = controller.controlApi
        (control.protocolWrer as SIYICameraControl?)?.let {
            it.sendProtocol(it.resolveProtocol().buildStateRequest())
        };
        // Suspends until stateResult is completed elsewhere, even when no protocol writer was set
        // and nothing was sent.
        callback(controller.stateResult!!.await())
    }
}
