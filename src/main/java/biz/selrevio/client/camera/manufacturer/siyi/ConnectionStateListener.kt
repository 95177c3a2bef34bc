/*
 * Reacts to connection callbacks for a StreamControlClient. A connect wraps the given port in a
 * SIYICameraControl that is stored as the client's protocol wrapper, then notifies the handler
 * with true. A disconnect closes and clears the port and the wrapper before notifying the handler
 * with false.
 */
package biz.selrevio.client.camera.manufacturer.siyi

import biz.selrevio.port.PortCommunication
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import biz.selrevio.protocolwrer.CloseableProtocolWrapper
import biz.selrevio.protocol.camera.siyi.CameraProtocolBase
import kotlinx.coroutines.launch
import app.log.Log2

class ConnectionStateListener(
    private val client: StreamControlClient,
) : (Boolean, PortCommunication) -> Unit {
    override fun invoke(connected: Boolean, port: PortCommunication) {
        if (connected) {
            val connection = port
            Log2.debug("onConnected, $connection", "SIYIControlClient", Throwable("For test"))
            val control = SIYICameraControl(
                client.streamType,
                client.enabled,
                connection,
            )
            client.protocolWrer = control
            // The config is attached as the parser's listener only when one exists, and the cast
            // needs the parser to be a CameraProtocolBase.
            client.config?.let { (control.parser as CameraProtocolBase).setListener(it) }
            client.handler?.invoke(true, null)
        } else {
            Log2.debug("onDisConnected", "SIYIControlClient")
            client.port?.close()
            client.port = null

            client.protocolWrer?.let { (it as CloseableProtocolWrapper).close() }
            client.protocolWrer = null

            client.handler?.invoke(false, null)
            // Schedule a reconnect only while a connection target is still set.
            if (client.connection != null) {
                // Cancels the previous receive job so that the new delayed upgrade coroutine
                // replaces it instead of running beside it.
                client.receiveJob?.cancel()
                client.receiveJob = client.scope.launch { client.delayedUpgradeStateCoroutine() }
            }
        }
    }
}
