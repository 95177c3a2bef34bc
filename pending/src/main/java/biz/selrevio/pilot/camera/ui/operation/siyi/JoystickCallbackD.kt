/*
 * Acts as a (Float, Float) callback that hands both values unchanged to the view model's
 * turnGimbal.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class JoystickCallbackD(private val controlViewModel: CameraViewModel) : (Float, Float) -> Unit {
    override fun invoke(x: Float, y: Float) {
        controlViewModel.turnGimbal(x, y)
    }
}
