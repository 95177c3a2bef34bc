/*
 * Sends a fusion-status request over the controller's protocol and suspends until the controller's
 * fusionStatusDeferred is completed. A non-null answer is then stored in the view model's
 * fusionStatus.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.log.Log2

class RequestFusionStatusContinuation(
    private val cameraViewModel: CameraViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = cameraViewModel.cameraController
        val isOn: Boolean? = if (controller == null) {
            null
        } else {
            val protocol = controller.client().protocol
            // With no protocol nothing is sent, but the coroutine still waits on the deferred.
            if (protocol != null) {
                val control = protocol as SIYICameraControl
                control.send(control.commandBuilder().requestFusionStatus())
            }
            val deferred = CompletableDeferred<Boolean?>()
            controller.fusionStatusDeferred = deferred
            deferred.await()
        }
        Log2.log("requestFusionStatus, isOn: $isOn", "ConnectionViewModel")
        // A null from a missing controller or from the reply leaves fusionStatus unchanged.
        if (isOn != null) {
            cameraViewModel.fusionStatus.update { isOn }
        }
    }
}
