/*
 * Forwards each AlignMode value to moveGimbal on the camera view model, as an (AlignMode) -> Unit
 * callback.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.AlignMode

class ControlInputForwarder(private val controlViewModel: CameraViewModel) :
    (AlignMode) -> Unit {
    override fun invoke(p1: AlignMode) {
        controlViewModel.moveGimbal(p1)
    }
}
