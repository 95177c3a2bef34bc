/*
 * Reacts to the control client's connection result. On success it replaces any running job with a
 * coroutine that requests the second firmware. On failure it resets the firmware info and notifies
 * the listener with false.
 */
package biz.selrevio.camera.controller

import biz.selrevio.protocol.camera.siyi.CameraFirmwareInfo
import app.camera.StreamType
import kotlinx.coroutines.launch
import app.log.Log2

private class ControlConnectionCallback(
    private val controller: CameraStreamController,
    private val streamType: StreamType,
) : (Boolean, String?) -> Unit {

    override fun invoke(success: Boolean, message: String?) {
        Log2.info("control client connection status: $success, error: $message", "SIYICameraController")

        if (success) {
            // Cancelling first keeps a single firmware request running under the controller's job
            // field.
            controller.job?.cancel()
            controller.job = controller.scope.launch {
                controller.requestSecondFirmware()
            }
        } else {
            controller.firmwareInfo = CameraFirmwareInfo("", "", "")
            controller.listener?.invoke(false, message)
            // On failure, the stream state for this stream type is also cleared to null.
            controller.streamStates[streamType] = null
        }
    }
}
