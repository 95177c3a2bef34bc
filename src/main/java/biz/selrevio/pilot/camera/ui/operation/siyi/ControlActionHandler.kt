package biz.selrevio.pilot.camera.ui.operation.siyi

import app.camera.AlignMode
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

/**
 * Written for the rebuild (missing from the first commit): the camera action bar's handler
 * (CameraControlOverlays.kt l): the chosen gimbal turn goes to the view model's moveGimbal, as
 * ControlInputForwarder does for the touch layer.
 */
class ControlActionHandler(private val controlViewModel: CameraViewModel) : (AlignMode) -> Unit {
    override fun invoke(p1: AlignMode) {
        controlViewModel.moveGimbal(p1)
    }
}
