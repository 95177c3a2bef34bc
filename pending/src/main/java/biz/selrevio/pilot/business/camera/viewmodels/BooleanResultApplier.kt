/*
 * Requests the record-watermark setting from the camera, awaits the reply through a deferred
 * stored on the controller, and writes the reply's open field to recordWatermarkFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update
import biz.selrevio.protocol.camera.siyi.CameraControlProtocol

class BooleanResultApplier(val viewModel: CameraControlViewModel) {
    suspend operator fun invoke() {
        val value = viewModel.cameraController?.run {
            pendingRecordWatermark = CompletableDeferred()
            controlClient.protocolWrer?.let { wrapper ->
                val protocol = wrapper as CameraControlProtocol
                protocol.send(protocol.resolveProtocol().requestRecordWatermark())
            }
            pendingRecordWatermark!!.await()
        }?.open
        value?.let { v ->
            viewModel.recordWatermarkFlow.update {
                v
            }
        }
    }
}
