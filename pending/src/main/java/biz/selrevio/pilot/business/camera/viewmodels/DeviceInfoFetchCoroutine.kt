/*
 * Requests the camera's unique device information and suspends until a reply arrives. It returns
 * null only when there is no camera controller. A new deferred is placed on the controller before
 * the request is sent. The value awaited is whatever deferred the controller holds once the
 * request has been sent.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.bu.camera.DeviceUniqueInfo
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred

suspend fun CameraViewModel.DeviceInfoFetchCoroutine(): DeviceUniqueInfo? {
    val controller = this.cameraController
    return if (controller == null) null else {
        controller.deviceInfoDeferred = CompletableDeferred()
        val protocolWrer = controller.controlClient.protocolWrer
        if (protocolWrer != null) {
            val control = protocolWrer as SIYICameraControl
            control.send(control.requestBuilder().deviceUniqueInfoRequest())
        }
        val deviceInfoDeferred = controller.deviceInfoDeferred
        val deviceUniqueInfo = deviceInfoDeferred!!.await()
        return deviceUniqueInfo
    }
}
