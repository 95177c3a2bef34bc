/*
 * Points the gimbal to the given pitch and yaw through the flight controller. It returns silently
 * when the repository or the controller is absent.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.core.flycontrol.controller.FlyControllerImpl
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

/**
 * 设置云台角度的协程方法
 */
suspend fun setGimbalAngleCoroutine(viewModel: MavlinkCameraViewModel, targetPitch: Float, targetYaw: Float) {
    val repository = viewModel.flyControlRepository ?: return
    val flyController = (repository as MavFlyControlRepository).getFlyController() ?: return
    (flyController as FlyControllerImpl).gimbal?.setGimbalPitchYaw(targetPitch, targetYaw, 0f, 1.0f)
}
