/*
 * Asks the camera for its link zoom status and stores the Boolean reply in the view model's
 * linkZoomStatus flow once the controller completes its deferred. With no camera controller,
 * nothing is sent or stored.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.log.Log2
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

internal class RequestLinkZoomStatusAction(
    private val viewModel: CameraViewModel
) {
    suspend operator fun invoke() {
        val cameraController = viewModel.cameraController
        // Null here means there is no controller, so the flow keeps its previous value; the log
        // line still records the null.
        val linkZoomStatus = if (cameraController == null) {
            null
        } else {
            val protocol = cameraController.client().protocol
            if (protocol != null) {
                val cameraControl = protocol as SIYICameraControl
                cameraControl.send(cameraControl.packetBuilder().buildRequestLinkZoomStatus())
            }
            val deferred = CompletableDeferred<Boolean>()
            cameraController.linkZoomStatusDeferred = deferred
            deferred.await()
        }
        Log2.log("requestLinkZoomStatus, $linkZoomStatus", "ConnectionViewModel")
        if (linkZoomStatus != null) {
            viewModel.linkZoomStatus.update { linkZoomStatus }
        }
    }
}
