/*
 * Sends a camera on/off command and schedules a state query. It then suspends until the
 * controller's on-state deferred is completed with the camera's reply.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 后台协程方法：设置相机开关
 * @param isOn 开关状态
 */
internal suspend fun CameraControlViewModel.setOnStateCoroutine(isOn: Boolean) {
    val controller = cameraController
    val replyData = if (controller == null) {
        null
    } else {
        val protocol = controller.connection().protocol as SIYICameraControl?
        if (protocol != null) {
            protocol.send(protocol.commands().setOnState(isOn))
            // The query runs 100 ms after the command inside the protocol's own scope, so this
            // function does not wait on that delay.
            protocol.scope.launch {
                delay(100L)
                protocol.requestOnState()
            }
        }
        // 等待相机回复设置结果
        CompletableDeferred<Boolean>().also { controller.onStateDeferred = it }.await()
    }
    if (isOn == replyData) {
        // The flow takes the requested isOn only when the camera reports that state.
        _onStateFlow.value = isOn
    }
}
