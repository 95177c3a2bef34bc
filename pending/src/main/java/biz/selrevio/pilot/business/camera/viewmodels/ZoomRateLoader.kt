/*
 * Asks the camera for the zoom rate of the current frame's display type. It suspends until the
 * controller's deferred delivers the rate, and returns null when there is no controller.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred

suspend fun CameraViewModel.zoomRateLoader(): Float? {
    val frameType = frameTypeFlow.value
    val cameraController = cameraController ?: return null
    // 根据图像类型获得图像倍数
    val sourceType = frameType.toVideoDisplayType()
    // A new deferred is installed before sending, so the final await waits on this request's
    // instance.
    cameraController.zoomRateDeferred = CompletableDeferred()
    val protocolWriter = cameraController.controlClient.protocolWrer
    if (protocolWriter != null) {
        val control = protocolWriter as SIYICameraControl
        control.sendProtocol(control.protocolBuilder().requestZoomRate(sourceType))
    }
    return cameraController.zoomRateDeferred!!.await()
}
