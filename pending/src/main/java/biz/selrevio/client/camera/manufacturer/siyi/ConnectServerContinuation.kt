package biz.selrevio.client.camera.manufacturer.siyi

import app.log.Log2
import model.CameraEndpoint
import org.slf4j.helpers.C0

internal fun SiyiStreamClient.connectServer(endpoint: CameraEndpoint) {
    // The listener reads this port back through client.port once connected.
    this.port = C0(
        endpoint.host,
        endpoint.port,
        ConnectionStateListener(this),
    )
    Log2.log("connectServer, ${this.port}", "SIYIControlClient")
}
