package biz.selrevio.pilot.camera.ui.operation.siyi

import app.camera.ControlGesture
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

// Forwards the selected gesture to the view model
class ControlModeHandler(
    private val controlViewModel: CameraViewModel
) : (ControlGesture) -> Unit {
    /**
     * The gesture is passed as-is to setOsdColor, with no mapping in this class.
     */
    override fun invoke(gesture: ControlGesture) = controlViewModel.setOsdColor(gesture)
}
