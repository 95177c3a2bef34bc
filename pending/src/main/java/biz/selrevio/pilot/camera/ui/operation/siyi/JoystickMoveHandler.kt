/*
 * Adapts a two-float callback to the view model: each x, y pair goes to turnGimbal unscaled.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

// Two-axis joystick update handler
class JoystickMoveHandler(
    private val controlViewModel: CameraViewModel
) : (Float, Float) -> Unit {
    override fun invoke(x: Float, y: Float) = controlViewModel.turnGimbal(x, y)
}
