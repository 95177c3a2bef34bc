/*
 * Selection callback that forwards the chosen CameraFrameType to setCameraFrameType. It always
 * passes true as the second argument, so every selection made through it carries that flag.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CameraFrameType

class ControlItemSelectHandler(
    private val controlViewModel: CameraViewModel
) : Function1<CameraFrameType, Unit> {

    override fun invoke(p1: CameraFrameType) {
        controlViewModel.setCameraFrameType(
            p1,
            true
        )
    }
}
