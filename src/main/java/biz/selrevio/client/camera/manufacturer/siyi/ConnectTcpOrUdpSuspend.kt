/*
 * Connects by TCP or UDP according to communicationType, builds the common upgrade protocol on the
 * resulting connection, and reports success or "connect failed" through scanner.
 */
package biz.selrevio.client.camera.manufacturer.siyi

import app.camera.ConnectionType
import biz.selrevio.protocol.camera.siyi.SIYICommonCameraUpgrade
import address.CameraAddressUtils
import org.slf4j.helpers.C0
import org.slf4j.helpers.createUdpConnection

suspend fun FileTransferClient.connectTcpOrUdpSuspend(info: CameraAddressUtils.Endpoint) {
    // Every type other than TCP takes the UDP branch below.
    if (communicationType == ConnectionType.TCP) {
        // 连接tcp
        port = C0(info.host, info.port) { s, connected ->
            if (s) {
                // In the TCP branch, protocol is only set inside this callback, on the connection
                // it passes, so it stays unchanged until the callback runs.
                protocol = SIYICommonCameraUpgrade(connected)
                scanner?.invoke(true, null)
            } else {
                scanner?.invoke(false, "connect failed")
            }
        }
    } else {
        // 连接udp
        port = createUdpConnection(info.host, info.port, null)
        // A local copy lets the null check smart-cast the mutable port.
        val connectedPort = port
        if (connectedPort != null) {
            protocol = SIYICommonCameraUpgrade(connectedPort)
            scanner?.invoke(true, null)
        } else {
            scanner?.invoke(false, "connect failed")
        }
    }
}
