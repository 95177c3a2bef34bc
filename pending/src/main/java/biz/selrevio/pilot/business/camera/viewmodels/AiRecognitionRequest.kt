/*
 * Asks the camera for its AI recognition labels, waits for the reply, stores it in
 * aiRecognitionState and rebuilds the recognition item list from it. The deferred is stored on the
 * controller before the request is sent, so it is already in place when an answer comes back.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.AITargetRecognitionTypeLabel
import app.log.Log2
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

/**
 * AI 目标识别请求：
 * CAS 更新 aiRecognitionState，重建识别项列表
 */
internal class AiRecognitionRequest(private val viewModel: CameraControlViewModel) {
    suspend fun run() {
        // With no controller there is nothing to ask, so the run ends at once.
        val cc = viewModel.cameraController ?: return
        val def = CompletableDeferred<AITargetRecognitionTypeLabel?>()
        cc.pendingRecognition = def
        val protocol = cc.controlClient.protocol
        if (protocol != null) {
            val control = protocol as SIYICameraControl
            control.send(control.commands().requestAiRecognitions())
        }
        // A null reply returns early and leaves all state unchanged.
        val result = cc.pendingRecognition!!.await() ?: return
        viewModel.aiRecognitionState.update { result }
        Log2.d("requestAIRecognitions:$result", "ConnectionViewModel")
        viewModel.rebuildRecognitionItems(result)
    }
}
