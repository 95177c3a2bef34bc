/*
 * Resets camera state after a disconnect: clears cacheFlow, marks the controller disconnected,
 * stops any configured AI task on the camera, and cancels the location event job.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.flow.update

fun CameraViewModel.disconnectCleanup() {
    cacheFlow.update { false }
    cameraController?.let { controller ->
        controller.isDisconnected = true
        controller.aiModelConfiguration?.let { taskInfo ->
            val protocolWriter = controller.controlClient.protocolWrer
            // Without a protocol writer, no stop-task command is sent.
            if (protocolWriter != null) {
                val control = protocolWriter as SIYICameraControl
                control.sendProtocol(control.protocolBuilder().buildStopTask(taskInfo.taskId))
            }
        }
        controller.locationEventJob?.cancel()
    }
}
