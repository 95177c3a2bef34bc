/*
 * Routes joystick samples into the view model: the vertical axis goes to pitchInput and the
 * horizontal axis to yawInput, both through k.
 */
package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import biz.selrevio.pilot.business.camera.viewmodels.MavlinkCameraViewModel

/**
 * 摇杆输入处理器
 */
internal class JoystickInputHandler(
    private val mavlinkControlViewModel: MavlinkCameraViewModel,
) : (Float, Float) -> Unit {
    override fun invoke(horizontal: Float, vertical: Float) {
        // 两轴输入均为零时不处理
        if (horizontal != 0f || vertical != 0f) {
            with(mavlinkControlViewModel) {
                // Both axes are always written together, so a sample like (0.3, 0) still passes 0
                // to pitchInput.
                pitchInput.k(vertical)
                yawInput.k(horizontal)
            }
        }
    }
}
