/*
 * Asks the camera for its item list and waits on the controller's itemListResponse deferred. A
 * non-null result is copied into a mutable list, which replaces viewModel.itemList.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

internal class FetchItemListLambda(private val viewModel: CameraControlViewModel) {
    suspend operator fun invoke() {
        viewModel.cameraController?.let { controller ->
            controller.itemListResponse = CompletableDeferred()
            controller.controlClient.protocolWrer?.let {
                (it as SIYICameraControl).let { control ->
                    control.resolveProtocol()
                        .let { protocol ->
                            control.sendProtocol(protocol.queryItemList())
                        }
                }
            }
            // The controller is returned so the chain can await its new itemListResponse. With no
            // controller or a null result, itemList stays unchanged.
            controller
        }?.itemListResponse?.await()?.toMutableList()
            ?.let { responseState ->
                viewModel.itemList.update {
                    responseState
                }
            }
    }
}
