/*
 * Asks the camera, one request at a time, which channel each function in a fixed list uses, then
 * publishes the resulting function-to-channel map to channelStates.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import app.camera.ChannelFunction
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

internal class CameraFunctionStateLoader(private val viewModel: CameraViewModel) {
    suspend operator fun invoke() {
        val result = mutableMapOf<ChannelFunction, Int>()
        val functions = mutableListOf(
            ChannelFunction.CAMERA_TAKE_PICTURE,
            ChannelFunction.CAMERA_AUTOMATIC_FOCUS,
            ChannelFunction.CAMERA_RECORD,
            ChannelFunction.CAMERA_HDR,
            ChannelFunction.CAMERA_ZOOM,
            ChannelFunction.CAMERA_THERMAL_COLOR,
            ChannelFunction.CAMERA_MANUAL_FOCUS
        )
        if (viewModel.imageStitchingEnabled.value == true) {
            functions.add(ChannelFunction.CAMERA_IMAGE_STITCHING)
        }
        functions.forEach { fn ->
            delay(50)
            viewModel.cameraController?.let {
                // Each request gets a new deferred, so the await below receives only this
                // function's reply. When there is no controller, the function is skipped.
                it.autoFocusResult = CompletableDeferred()
                val control = it.controlApi;
                control.protocolWrer?.let {
                    it as SIYICameraControl
                    val protocol = it.resolveProtocol().buildChannelFunctionRequest(fn)
                    it.sendProtocol(protocol)
                }
                // A null reply leaves this function out of the map.
                it.autoFocusResult!!.await()?.let { data ->
                    result[fn] = data.channel
                }
            }
        };
        // Retries until compare-and-set succeeds, replacing whatever map was current.
        while (true) {
            val flow = viewModel.channelStates
            val stateObj0 = flow.value
            if (flow.compareAndSet(stateObj0, result)) break
        }
    }
}
