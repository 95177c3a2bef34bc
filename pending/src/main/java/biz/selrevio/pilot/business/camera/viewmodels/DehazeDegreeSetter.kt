/*
 * Sends an electronic dehaze degree through the controller's protocol wrapper, suspends until
 * pendingDehaze is completed elsewhere, and publishes that value into dehazeDegreeFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update
import camera.ElectronicDehazeDegree
import biz.selrevio.protocol.camera.siyi.CameraControlProtocol

/**
 * Publishes the value that completes pendingDehaze, which need not equal the requested degree.
 */
class DehazeDegreeSetter(
    val viewModel: CameraControlViewModel,
    val electronicDehazeDegree: ElectronicDehazeDegree,
) {
    suspend operator fun invoke() {
        // A null protocolWrer returns null from run, so nothing is awaited or published.
        val dehazeDegree = viewModel.cameraController?.run {
            (controlClient.protocolWrer ?: return@run null).let { wrapper ->
                val protocol = wrapper as CameraControlProtocol
                protocol.send(protocol.resolveProtocol().setElectronicDehazeDegree(electronicDehazeDegree))
            }
            val deferred = CompletableDeferred<ElectronicDehazeDegree>()
            // The awaited value comes from whatever completes pendingDehaze; this assignment
            // replaces any earlier deferred held there.
            pendingDehaze = deferred
            deferred.await()
        }
        // Skipped when no controller is attached.
        dehazeDegree?.let { dehaze->
            viewModel.dehazeDegreeFlow.update {
                dehaze
            }
        }
    }
}
