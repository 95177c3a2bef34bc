package biz.selrevio.client.camera.manufacturer.siyi

import biz.selrevio.port.PortCommunication
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import biz.selrevio.protocolwrer.CloseableProtocolWrapper
import kotlinx.coroutines.launch
import app.log.Log2

class ConnectionStateListener(
    private val client: SiyiStreamClient,
) : (Boolean, PortCommunication) -> Unit {
    override fun invoke(connected: Boolean, port: PortCommunication) {
        if (connected) {
            val connection = client.port!!
            Log2.d("onConnected, $connection", "SIYIControlClient", Throwable("For test"))
            val control = SIYICameraControl(
                client.streamType,
                client.enabled,
                connection,
            )
            // The new control replaces any earlier wrapper; a saved config, if present, goes to
            // its frame callback.
            client.protocolWrapper = control
            client.config?.let { control.frameCallback.set(it) }
            client.handler?.invoke(true, null)
        } else {
            Log2.log("onDisConnected", "SIYIControlClient")
            client.port?.close()
            client.port = null

            // The cast throws if the wrapper is not a CloseableProtocolWrapper.
            client.protocolWrapper?.let { (it as CloseableProtocolWrapper).close() }
            client.protocolWrapper = null

            // The handler runs only after the port and wrapper are cleared.
            client.handler?.invoke(false, null)
            // Schedule a reconnect only while a connection target is still set.
            if (client.connection != null) {
                // Cancelling first keeps at most one pending reconnect job.
                client.receiveJob?.cancel()
                client.receiveJob = client.scope.launch(block = DelayedUpgradeStateCoroutine(client))
            }
        }
    }
}
