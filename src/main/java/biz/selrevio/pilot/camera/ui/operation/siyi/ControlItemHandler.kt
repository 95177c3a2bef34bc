/*
 * Callback that passes the received ControlGesture unchanged to setOsdColor on the view model,
 * with no check or conversion.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.ControlGesture

class ControlItemHandler(
    private val controlViewModel: CameraViewModel
) : Function1<ControlGesture, Unit> {

    override fun invoke(p1: ControlGesture) {
        controlViewModel.setOsdColor(p1)
    }
}
