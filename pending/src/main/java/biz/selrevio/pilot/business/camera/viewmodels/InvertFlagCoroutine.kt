/*
 * Toggles the camera's invert flag over the SIYI control protocol: a fresh deferred is handed to
 * the controller, the packet is sent, and the call suspends until that deferred completes.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred

class InvertFlagCoroutine(private val viewModel: CameraViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.cameraController?.run {
            // Requests the opposite of the current flag; the stored flag takes whatever value
            // completes invertFlagDeferred.
            val invertFlag = !viewModel.invertFlag.value
            // Set on the controller before the packet is sent, so a reply handled right away can
            // still complete it.
            val deferred = CompletableDeferred<Boolean>().also {
                invertFlagDeferred = it
            }
            (getControlClient().protocolWrer as SIYICameraControl?)?.run {
                sendProtocol(resolveProtocol().buildInvertFlagPacket(invertFlag))
            }
            deferred.await()
        }
        result?.also {
            viewModel.invertFlag.value = it
        }
    }
}
