/*
 * Replaces the client's port with a C0 built from the endpoint's host, port and a listener bound
 * to this client.
 */
package biz.selrevio.client.camera.manufacturer.siyi

import app.log.Log2
import address.CameraAddressUtils
import org.slf4j.helpers.C0

internal fun StreamControlClient.connectServer(endpoint: CameraAddressUtils.Endpoint) {
    this.port = C0(
        endpoint.host,
        endpoint.port,
        ConnectionStateListener(this),
    )
    Log2.debug("connectServer, ${this.port}", "SIYIControlClient")
}
