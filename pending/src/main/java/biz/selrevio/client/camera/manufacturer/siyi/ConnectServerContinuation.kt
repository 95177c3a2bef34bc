package biz.selrevio.client.camera.manufacturer.siyi

import app.log.Log2
import model.CameraEndpoint
import org.slf4j.helpers.g_2

internal fun SiyiStreamClient.connectServer(endpoint: CameraEndpoint) {
    // The listener reads this port back through client.port once connected.
    this.port = g_2.C0(
        endpoint.host,
        endpoint.port,
        ConnectionStateListener(this),
    )
    Log2.log("connectServer, ${this.port}", "SIYIControlClient")
}
