/*
 * Sends setFlag(enable) to the camera, waits on a freshly set flagResponse deferred and stores the
 * value it yields in viewModel.flagState.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

internal class SetFlagAndUpdateLambda(private val viewModel: CameraControlViewModel, private val enable: Boolean) {
    suspend operator fun invoke() {
        viewModel.cameraController?.let { controller ->
            controller.controlClient.protocolWrer?.let {
                (it as SIYICameraControl).let { control ->
                    control.resolveProtocol()
                        .let { protocol ->
                            control.sendProtocol(protocol.setFlag(enable))
                        }
                }
            }

            controller.flagResponse = CompletableDeferred()
            // A missing controller ends the chain at null and leaves flagState untouched.
            // Otherwise the awaited value is stored as it is.
            controller.flagResponse.await()
        }
            ?.let { response ->
                viewModel.flagState.update { response }
            }
    }
}
