/*
 * Forwards the given ControlGesture unchanged to the view model's setOsdColor on every call.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.ControlGesture

internal class SetCameraModeHandler(private val controlViewModel: CameraViewModel) :
    Function1<ControlGesture, Unit> {
    override fun invoke(data: ControlGesture) {
        controlViewModel.setOsdColor(data)
    }
}
