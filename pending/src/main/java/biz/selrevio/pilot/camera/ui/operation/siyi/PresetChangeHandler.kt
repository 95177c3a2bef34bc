package biz.selrevio.pilot.camera.ui.operation.siyi

import app.camera.CameraFrameType
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

// Passes the selected frame type to the view model
class PresetChangeHandler(
    private val controlViewModel: CameraViewModel
) : (CameraFrameType) -> Unit {
    /**
     * isInitial is always true, regardless of which frame type was chosen.
     */
    override fun invoke(frameType: CameraFrameType) {
        controlViewModel.setCameraFrameType(frameType = frameType, isInitial = true)
    }
}
