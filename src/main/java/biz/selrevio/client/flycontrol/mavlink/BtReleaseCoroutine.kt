/*
 * Shuts down a Bluetooth client by waiting 200 ms, closing its connection, waiting 100 ms, then
 * cancelling its scope.
 */
package biz.selrevio.client.flycontrol.mavlink

import app.log.Log2
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class BtReleaseCoroutine(private val client: BluetoothFlyControlClient) {
    suspend fun releaseConnection() {
        try {
            delay(200)
            client.connection.close()
            delay(100)
            client.scope.cancel()
        } catch (e: Exception) {
            Log2.error("failed to close connection", "MavBTClientFlyControlClient", e)
            // The scope is cancelled even when closing fails, so the client's coroutines still
            // stop.
            client.scope.cancel()
        }
    }
}
