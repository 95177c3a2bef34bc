/*
 * Every 40 ms while the scope is active, passes the current joystick yaw and pitch inputs, yaw
 * first, to the view model's rotateGimbal.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.pollPitchYawLimitsTask(model: IlluminatorViewModel) {
        // 启动连续采样任务
        while (isActive) {
            model.rotateGimbal(model.joystickYawInput.value, model.joystickPitchInput.value)
            delay(40)
        }
    }
