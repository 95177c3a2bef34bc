/*
 * Marks the calibration action as started, then sends a start-calibration request to the camera
 * without waiting for any reply.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.update
import biz.selrevio.protocol.camera.siyi.CameraControlProtocol

class CalibrationStartJob(private val viewModel: CameraControlViewModel) {
    suspend operator fun invoke() {
        // Updated even when no controller or wrapper exists, so the request may never be sent.
        viewModel.calibrationActionFlow.update {
            CalibrationAction.CALIBRATION
        }

        viewModel.cameraController?.let { controller ->
            controller.controlClient.protocolWrer?.let { wrapper ->
                val protocol = wrapper as CameraControlProtocol
                protocol.send(protocol.resolveProtocol().startCalibration(true))
            }
        }
    }
}
