/*
 * Clears the camera controller's status flow to null, sends a status request packet through the
 * SIYI protocol, then suspends collecting that flow into a VMFlowCollector8 for this view model;
 * it returns at once when no controller exists.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.flow.MutableStateFlow

/** collectStatus：发送状态请求包并持续收集相机状态 */
internal suspend inline fun CameraViewModel.collectStatus() {
    val client = cameraController ?: return
    client.statusFlow = MutableStateFlow(null)
    val protocol = client.controlClient.protocol
    if (protocol != null) {
        // This cast throws if the protocol is not a SIYICameraControl.
        val control = protocol as SIYICameraControl
        control.sendPacket(control.packetBuilder().buildStatusRequest())
    }
    val statusFlow = client.statusFlow ?: return
    statusFlow.collect(VMFlowCollector8(this, 8))
}
