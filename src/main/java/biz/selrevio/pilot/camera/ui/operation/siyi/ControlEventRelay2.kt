/*
 * AlignMode callback that forwards every value unchanged to CameraViewModel.moveGimbal and holds
 * only the view model.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.AlignMode

class ControlEventRelay2(
    private val controlViewModel: CameraViewModel,
) : (AlignMode) -> Unit {

    override fun invoke(it: AlignMode) {
        controlViewModel.moveGimbal(it)
    }
}
