/*
 * Asks the camera to switch lens and waits for the controller's Boolean reply. On success, it
 * queries the given lens state and refreshes the dependent camera settings, then reports the
 * outcome to the callback.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.CameraLensType2
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred

internal class SwitchCameraLensAction(
    private val viewModel: CameraViewModel,
    private val cameraLensType: CameraLensType2,
    private val callback: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        val cameraController = viewModel.cameraController
        val switchSuccess = if (cameraController == null) {
            null
        } else {
            // The deferred is set up before the request goes out
            cameraController.switchLensDeferred = CompletableDeferred()
            val protocol = cameraController.client().protocol
            if (protocol != null) {
                val cameraControl = protocol as SIYICameraControl
                cameraControl.send(cameraControl.packetBuilder().buildSwitchCameraLens())
            }
            cameraController.switchLensDeferred!!.await()
        } ?: false
        // Only a confirmed switch triggers the lens query and the update calls; on failure,
        // nothing is refreshed.
        if (switchSuccess) {
            viewModel.cameraController?.queryLensState(cameraLensType)
            viewModel.updateMFuelCell()
            viewModel.updatePhotoLongSecond()
            viewModel.updatePhotoContinuousCount()
            viewModel.updatePhotoAEBCount()
            viewModel.updatePhotoAIAlgorithmState()
            viewModel.updateHDRState()
            viewModel.updateLinkZoomStatus()
            viewModel.updateLaserTempState()
        }
        // The callback runs on every path, with false for both a rejected switch and a missing
        // controller.
        callback.invoke(switchSuccess)
    }
}
