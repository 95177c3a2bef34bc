/*
 * Toggles AI recognition or tracking on the camera according to aiRecState, changing that state
 * only when the camera's answer confirms the switch. After any branch completes, it waits 500 ms
 * and calls onModeSwitchFinished, including when the controller is missing.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import androidx.lifecycle.viewModelScope
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import app.camera.TrackingResultCode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * modeSwitch - 切换 AI 识别跟踪模式
 *
 * TRACKING → 退出跟踪，成功后为 ON
 * OFF      → 开启识别，成功后为 ON
 * ON       → 关闭识别，成功后为 OFF
 */
internal suspend fun CameraViewModel.modeSwitch() {
    // 当前 AI 状态
    val aiStatus = aiRecState.value

    when (aiStatus) {
        AiRecState.TRACKING -> {
            /** 退出跟踪：发送指令并等待相机返回结果 */
            val controller = cameraController
            if (controller != null) {
                val deferred = CompletableDeferred<TrackingResultCode?>()
                // Stored on the controller before the command goes out; this branch only awaits
                // it, so whatever completes trackingResult decides when it resumes.
                controller.trackingResult = deferred
                val protocol = controller.controlClient.protocol
                if (protocol != null) {
                    val control = protocol as SIYICameraControl
                    control.sendPacket(control.packetBuilder().buildTrackingCommand(0, 0, false, 0, 0))
                }
                val result = deferred.await()
                // Any non-null result code, not just a success code, moves the state to ON.
                if (result != null) {
                    setAiRecState(AiRecState.ON)
                }
            }
        }

        AiRecState.OFF -> {
            // A null controller or null open leaves the state at OFF, yet handleTrackingStatus
            // still runs with a possibly null status.
            val trackingEnabled = cameraController?.setTrackingEnabled(true)
            trackingEnabled?.open?.let {
                if (it) {
                    // 识别已开启
                    setAiRecState(AiRecState.ON)
                }
            }
            val status = trackingEnabled?.status
            // Launched without being awaited, so handleTrackingStatus may run after the 500 ms
            // delay below has begun.
            viewModelScope.launch(Dispatchers.Main) {
                handleTrackingStatus(status)
            }
        }

        AiRecState.ON -> {
            val trackingEnabled = cameraController?.setTrackingEnabled(false)
            trackingEnabled?.open?.let {
                if (!it) {
                    // 识别已关闭
                    setAiRecState(AiRecState.OFF)
                }
            }
        }

        else -> {}
    }
    delay(500)
    onModeSwitchFinished()
}

private fun CameraViewModel.setAiRecState(recState: AiRecState) {
    aiRecState.update { recState }
}
