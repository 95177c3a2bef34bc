/*
 * Flips auto-focus using isFirmwareOutdated as the current state and stores what the controller
 * returns.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.log.Log2
import kotlinx.coroutines.flow.update

class ToggleLaserMeasure(private val viewModel: CameraViewModel) {
    suspend operator fun invoke() {
        Log2.debug(
            "toggleLaserMeasure: ${viewModel.isFirmwareOutdated.value}",
            "_laserMeasureState"
        )
        val result =
            viewModel.cameraController?.setAutoFocusAsync(!viewModel.isFirmwareOutdated.value)
        // A null result, as with no controller, leaves the flag unchanged.
        result?.let { state -> viewModel.isFirmwareOutdated.update { _ -> state } }
    }
}
