/*
 * Forwards each ControlGesture it receives, unchanged, to setOsdColor on the view model; the
 * gesture is its only input and nothing is stored.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.ControlGesture

class ControlInputHandlerSecond(
    private val controlViewModel: CameraViewModel,
) : (ControlGesture) -> Unit {
    override fun invoke(it: ControlGesture) {
        controlViewModel.setOsdColor(it)
    }
}
