/*
 * Opens a port to the camera endpoint and reacts to its connection callback. On connect it wires a
 * parser and writer over the connection, starts the heartbeat, publishes the writer as protocol
 * and reports true. On disconnect it tears down port and protocol, reports false and may schedule
 * a reconnect.
 */
package biz.selrevio.client.link.manufacture.siyi

import biz.selrevio.protocolwrer.CloseableProtocolWrapper
import address.CameraAddressUtils.Endpoint as CameraEndpoint
import app.log.Log2
import org.slf4j.helpers.C0
import link.LinkParser as SiyiLinkParser
import link.LinkWrer as SiyiLinkWrer

internal fun ManufacturerLink.openPort(connection: CameraEndpoint) {
    port = C0(connection.host, connection.port) { isConnected, linkConnection ->
        if(isConnected) {
            Log2.debug("onConnected", "SIYITcpLinkClient")
            // Fails if the virtual communication port has not been initialized.
            packetPipe
            val parser = SiyiLinkParser()
            val wrer = SiyiLinkWrer(parser, linkConnection, 0L, 28)
            wrer.parser2 = parser
            wrer.startHeartbeat()
            protocol = wrer
            handler?.let {
                wrer.parser2.linkHolder = it
            }
            dataStore?.invoke(true, null)
        }else{
            Log2.debug("onDisConnected", "SIYITcpLinkClient")
            port?.close()
            port = null
            (protocol as CloseableProtocolWrapper?)?.close()
            protocol = null
            dataStore?.invoke(false, null)
            // The reconnect job is kept in receiveJob, so a later disconnect cancels a pending
            // retry before scheduling another.
            if(receiveJob != null && receiveJob!!.isActive) {
                receiveJob!!.cancel()
            }
            if(this.address != null) {
                receiveJob = scheduleReconnect()
            }
        }
    }
}
