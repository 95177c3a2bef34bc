/*
 * Sends the chosen CameraFrameType to setCameraFrameType, with the second argument fixed at true,
 * so every call from here passes the same flag.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CameraFrameType

class ControlInputCallback(
    private val controlViewModel: CameraViewModel,
) : (CameraFrameType) -> Unit {
    override fun invoke(it: CameraFrameType) {
        controlViewModel.setCameraFrameType(it, true)
    }
}
