package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

// Two-axis joystick-dragged gimbal handler
class JoystickDragHandler(
    private val controlViewModel: CameraViewModel
) : (Float, Float) -> Unit {
    /**
     * Both drag axes go straight to gimbalTurn, unscaled and unclamped.
     */
    override fun invoke(x: Float, y: Float) = controlViewModel.gimbalTurn(x, y)
}
