/*
 * Sends the requested electronic dehaze status to the camera, waits for the camera's reply, and
 * stores the replied status in the dehaze flow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import app.camera.DehazeStatus
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class SetDehazeStatusCoroutine(
    private val viewModel: CameraViewModel,
    private val electronicDehazeStatus: DehazeStatus
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dehaze = viewModel.cameraController?.apply {
            // A new deferred is created before sending, so the reply completes this one.
            dehazeDeferred = CompletableDeferred()
            (controlClient.protocolWrer as SIYICameraControl?)?.let {
                it.sendProtocol(it.resolveProtocol().setDehazeStatus(electronicDehazeStatus))
            }
        }?.let {
            it.dehazeDeferred?.await()
        }
        // A null reply, or no controller at all, leaves the flow unchanged.
        dehaze?.let {
            viewModel.dehazeStatusFlow.update { _ ->
                it
            }
        }
    }
}
