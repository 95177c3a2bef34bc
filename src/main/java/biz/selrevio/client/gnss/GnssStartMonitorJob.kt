package biz.selrevio.client.gnss

import address.CameraAddressUtils
import org.slf4j.helpers.C0

/**
 * Parses the client address; if valid, stores a C0 built from its host, port and a fresh
 * GnssConnectionListener.
 */
fun GnssStartMonitorJob(client: TcpGnssClient) {
    val targetTcp = CameraAddressUtils.parseAddress(client.address)
    if (targetTcp != null) {
        client.port = C0(
            targetTcp.host,
            targetTcp.port,
            GnssConnectionListener(client)
        )
    }
}
