/*
 * Asks the camera to assign a function to a channel, and rewrites the cached channel map only
 * after the control client's deferred reports success. A missing client or a false reply leaves
 * the map untouched.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import app.camera.ChannelFunction
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

@JvmName("setChannelFunctionJob")
/**
 * 设置通道功能
 * @param function 通道功能
 * @param channel 通道
 */
suspend fun CameraViewModel.setChannelFunctionJob(function: ChannelFunction, channel: Int) {
    val result = controlClient?.let { client ->
        client.channelFunctionDeferred = CompletableDeferred<Boolean>()
        client.cameraClient().control?.let { control ->
            val siyiControl = control as SIYICameraControl
            siyiControl.send(siyiControl.commandFactory().setChannelFunction(function, channel))
        }
        // Awaits the deferred currently held in the field, with no timeout.
        client.channelFunctionDeferred!!.await()
    }
    if (result == true) {
        val currentMap = channelFunctionMapState.value
        // Copies the entries in order into a new LinkedHashMap and replaces only the value for the
        // key equal to function. For example, {A=1, B=2} with B and 5 gives {A=1, B=5}. If
        // function is not already a key, nothing is added.
        val newMap = currentMap.entries.associateTo(LinkedHashMap<ChannelFunction, Int>()) { (key, value1) ->
            if (key == function) {
                function to channel
            } else {
                key to value1
            }
        }
        _channelFunctionMapState.update { newMap }
    }
}
