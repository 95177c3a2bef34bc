/*
 * Requests the camera's file list over the SIYI control protocol and publishes the items in the
 * reply to the screen status list flow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class RefreshFileListCoroutine(
    private val viewModel: CameraViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cameraController?.apply {
            (controlClient.protocolWrer as SIYICameraControl?)?.let {
                it.sendProtocol(it.resolveProtocol().requestFileList())
            }
            // The camera's reply completes this deferred
            refreshDeferred = CompletableDeferred()
            // await suspends until the deferred is completed elsewhere. A null reply leaves the
            // flow unchanged, and with no controller nothing is sent or awaited.
            refreshDeferred?.await()?.toList()?.let { list ->
                viewModel.screenStatusListFlow.update { list }
            }
        }
    }
}
