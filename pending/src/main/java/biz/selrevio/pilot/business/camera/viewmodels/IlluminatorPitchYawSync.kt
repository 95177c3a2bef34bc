/*
 * Every 10 ms until its scope is cancelled, copies the pitch and yaw from the view model's strobe
 * detail to the flight controller's gimbal and to the view model's gimbal angle states, then logs
 * them.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.log.Log2
import biz.selrevio.core.flycontrol.controller.FlyController
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.illuminatorPitchYawSync(model: IlluminatorViewModel) {
    // 启动连续采样任务
    while (isActive) {
        val detail = model.strobeDetail.flow.value
        if (detail != null) {
            // The first component of the detail is ignored; the second and third are taken as
            // pitch and yaw.
            val (_, pitch, yaw) = detail
            // 同步俯仰和偏航数据到云台
            val flyController = (model.flyControlRepository as MavFlyControlRepository).flyController
            // 调用飞控对象设置
            if (flyController != null) {
                val controller = (flyController as FlyController).getGimbal()
                controller?.setGimbalPitchYaw(pitch.toFloat(), yaw.toFloat(), 0f, 2f)
            }

            model.gimbalPitchAngle.value = pitch.toFloat()
            model.gimbalYawAngle.value = yaw.toFloat()
            Log2.debug("sync pitchYaw pitch:$pitch,yaw:$yaw", "IlluminatorViewModel")
        }
        // This is also reached when detail is null, so the loop keeps the same pace instead of
        // spinning.
        delay(10)
    }
}
