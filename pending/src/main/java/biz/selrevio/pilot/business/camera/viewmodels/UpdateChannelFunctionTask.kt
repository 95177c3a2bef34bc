/*
 * Sends a command that assigns a channel to a camera channel function, waits for the camera's
 * answer and, on success, publishes an updated function-to-channel map.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.ChannelFunction
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

private suspend fun CameraViewModel.updateChannelFunctionTask(function: ChannelFunction,
    channel: Int) {
    val controller = cameraController
    val result = if (controller == null) {
        null
    } else {
        controller.channelFunctionDeferred = CompletableDeferred()
        val client = controller.cameraClient()
        val protocol = client.protocol
        if (protocol != null) {
            val control = protocol as SIYICameraControl
            control.send(control.commandBuilder().channelFunctionCommand(function, channel))
        }
        controller.channelFunctionDeferred!!.await()
    }
    // Only a true result changes state; null, false or a missing controller leave the map as it
    // is.
    if (result == true) {
        // 仅替换目标功能对应的通道，其余保持不变
        val map = LinkedHashMap<ChannelFunction, Int>()
        // Rebuilds the map in its existing order: for example, {A=1, B=2} with B set to 5 gives
        // {A=1, B=5}; a function not already present is not added.
        for ((key, current) in channelFunctions.value) {
            if (key == function) {
                map[function] = channel
                continue
            }
            map[key] = current
        }
        channelFunctionsState.update {
            map
        }
    }
}
