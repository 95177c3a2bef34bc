/*
 * Sends a zoom-to command for the lens matching the selected camera and suspends on the
 * controller's zoomDeferred. Any non-null reply, true or false, records the requested zoomSize in
 * zoomState.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ZoomContinuation(
    private val cameraViewModel: CameraViewModel,
    private val zoomSize: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = cameraViewModel.cameraController
        val result: Boolean? = if (controller == null) {
            null
        } else {
            // The lens type is read once, from the selection at the moment this coroutine runs.
            val lensType = cameraViewModel.lensTypeOf(cameraViewModel.selectedCamera.value)
            controller.zoomDeferred = CompletableDeferred()
            val client = controller.client()
            val protocol = client.protocol
            if (protocol != null) {
                val control = protocol as SIYICameraControl
                control.send(control.commandBuilder().zoomTo(lensType, zoomSize))
            }
            // Resumed once the camera answers the command
            controller.zoomDeferred!!.await()
        }
        // For example, a reply of false after zoomTo(lens, 2.5f) still sets zoomState to 2.5.
        if (result != null) {
            cameraViewModel.zoomState.update { zoomSize }
        }
    }
}
