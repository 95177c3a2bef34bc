/*
 * Turns one alignment request into a gimbal pitch/yaw command and matching updates of the view
 * model's stored angles. The direction is fixed at construction, while the repository and current
 * gimbal readings are read from the view model on each call.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.AlignMode
import app.log.Log2

internal class MoveGimbalDirectionAction(
    private val direction: AlignMode,
    private val viewModel: MavlinkCameraViewModel
) {
    /**
     * A branch sends to the gimbal only when repository, fly controller and gimbal all exist. The
     * stored angles are set either way, and other modes do nothing.
     */
    suspend operator fun invoke() {
        when (direction) {
            AlignMode.CENTER -> {
                Log2.log("resetGimbalAngle", "MavlinkCameraViewModel")
                viewModel.gimbalPitchAngle.set(0f)
                viewModel.gimbalYawAngle.set(0f)
                viewModel.flyControlRepository?.getFlyController()?.getGimbal()
                    ?.setGimbalPitchYaw(0f, 0f, 0f, 0f)
            }

            AlignMode.YAW_CENTER_PITCH_DOWNWARD -> {
                viewModel.flyControlRepository?.getFlyController()?.getGimbal()
                    ?.setGimbalPitchYaw(-87.5f, 0f, 0f, 0f)
                viewModel.gimbalPitchAngle.set(-87.5f)
            }

            // Only yaw changes: pitch is resent from the view model's current reading, so a pitch
            // of -30 stays -30 while yaw goes to 0.
            AlignMode.YAW_CENTER -> {
                viewModel.flyControlRepository?.getFlyController()?.getGimbal()
                    ?.setGimbalPitchYaw(viewModel.currentGimbalPitch.state.value, 0f, 0f, 0f)
                viewModel.gimbalYawAngle.set(0f)
            }

            // This mirrors the yaw-centre case: the current yaw is kept and pitch goes to -87.5.
            AlignMode.PITCH_DOWN -> {
                viewModel.flyControlRepository?.getFlyController()?.getGimbal()
                    ?.setGimbalPitchYaw(-87.5f, viewModel.currentGimbalYaw.state.value, 0f, 0f)
                viewModel.gimbalPitchAngle.set(-87.5f)
            }

            else -> {}
        }
    }
}
