/*
 * Asks the camera for its record state, waits for the reply and stores it in recordStateInfo when
 * it is non-null; does nothing without a camera controller.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

private suspend fun CameraViewModel.syncRecordStateTask() {
    val controller = cameraController ?: return
    // Replaced before sending so the await below does not return an earlier, already completed
    // result.
    controller.recordStateDeferred = CompletableDeferred()
    val protocol = controller.cameraClient().protocol
    if (protocol != null) {
        val control = protocol as SIYICameraControl
        control.send(control.commandBuilder().recordStateCommand())
    }
    val state = controller.recordStateDeferred!!.await()
    if (state != null) {
        recordStateInfo.update {
            state
        }
    }
}
