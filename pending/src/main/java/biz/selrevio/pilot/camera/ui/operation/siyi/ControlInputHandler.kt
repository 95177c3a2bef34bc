/*
 * Forwards each CameraFrameType to setCameraFrameType with the flag always true, so callers cannot
 * choose the second argument here.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CameraFrameType

class ControlInputHandler(
    private val controlViewModel: CameraViewModel,
) : (CameraFrameType) -> Unit {
    override fun invoke(it: CameraFrameType) {
        controlViewModel.setCameraFrameType(it, true)
    }
}
