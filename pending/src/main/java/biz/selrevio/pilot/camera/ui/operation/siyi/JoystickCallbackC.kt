/*
 * Passes each (x, y) pair to the camera view model's turnGimbal without scaling or clamping either
 * axis.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class JoystickCallbackC(private val controlViewModel: CameraViewModel) : (Float, Float) -> Unit {
    override fun invoke(x: Float, y: Float) {
        controlViewModel.turnGimbal(x, y)
    }
}
