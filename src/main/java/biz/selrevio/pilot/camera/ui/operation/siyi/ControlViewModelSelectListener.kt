/*
 * Forwards each ControlGesture it receives, unchanged, to the camera view model's setOsdColor as a
 * (ControlGesture) -> Unit callback.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.ControlGesture

class ControlViewModelSelectListener(private val controlViewModel: CameraViewModel) : (ControlGesture) -> Unit {
    override fun invoke(value: ControlGesture) {
        controlViewModel.setOsdColor(value)
    }
}
