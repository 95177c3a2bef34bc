/*
 * Adapts a frame-type callback to the view model by forwarding each chosen CameraFrameType to
 * setCameraFrameType.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import app.camera.CameraFrameType
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

// Hooks preset selection to the view model
class PresetSelectionHandler(
    private val controlViewModel: CameraViewModel
) : (CameraFrameType) -> Unit {
    override fun invoke(frameType: CameraFrameType) {
        // isInitial is always true here, whatever type is chosen.
        controlViewModel.setCameraFrameType(frameType = frameType, isInitial = true)
    }
}
