/*
 * Opens a UDP connection to the endpoint, creates the upgrade protocol on it, and reports success
 * or "connect failed" through scanner.
 */
package biz.selrevio.client.camera.manufacturer.siyi

import biz.selrevio.protocol.camera.siyi.CameraUpgradeProtocol
import address.CameraAddressUtils
import org.slf4j.helpers.createUdpConnection

suspend fun CameraUploadClient.connectPortSuspend(info: CameraAddressUtils.Endpoint) {
    port = createUdpConnection(info.host, info.port, null)
    // The mutable port property is copied into a local val so the null check can smart-cast it.
    val connectedPort = port
    if (connectedPort != null) {
        protocol = CameraUpgradeProtocol(info.host, connectedPort)
        scanner?.invoke(true, null)
    } else {
        scanner?.invoke(false, "connect failed")
    }
}
