/*
 * Resets the stored gimbal yaw and pitch to zero, then sends a zero pitch-yaw command if a fly
 * controller with a gimbal is available.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.log.Log2

internal class ResetGimbalAngleAction(private val viewModel: IlluminatorViewModel) {
    suspend operator fun invoke() {
        Log2.log("resetGimbalAngle", "IlluminatorViewModel")
        viewModel.gimbalYawAngle.set(0f)
        viewModel.gimbalPitchAngle.set(0f)
        viewModel.flyControlRepository.getFlyController()?.getGimbal()
            ?.setGimbalPitchYaw(0f, 0f, 0f, 2f)
        Log2.log("centerGimbal", "IlluminatorViewModel")
    }
}
