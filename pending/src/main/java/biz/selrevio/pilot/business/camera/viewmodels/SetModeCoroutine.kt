/*
 * Queries the camera's current mode, waits for the reply on the mode deferred, and stores it in
 * the calibration mode flow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class SetModeCoroutine(
    private val viewModel: CameraViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mode = viewModel.cameraController?.apply {
            modeDeferred = CompletableDeferred()
            (controlClient.protocolWrer as SIYICameraControl?)?.let {
                it.sendProtocol(it.resolveProtocol().requestMode())
            }
        }?.let {
            it.modeDeferred!!.await()
        }
        // With no controller the mode is null and the flow keeps its value.
        mode?.let {
            viewModel.calibrationModeFlow.update { _ ->
                mode
            }
        }
    }
}
