/*
 * Closes a serial client's connection after a 200 ms pause, waits 100 ms, then cancels the
 * client's scope; this runs inside that scope, so cancelling is the last step.
 */
package biz.selrevio.client.flycontrol.mavlink

import app.log.Log2
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class SerialReleaseCoroutine(private val client: MavSerialFlyControlClient) {

    suspend fun releaseConnection() {
        try {
            delay(200)
            client.connection.close()
            delay(100)
            client.scope.cancel()
        } catch (e: Exception) {
            Log2.error(
                "failed to close connection",
                "MavSerialClientFlyControlClient",
                e
            )
            // The scope is cancelled even if closing throws, so the retry loop and other
            // coroutines stop.
            client.scope.cancel()
        }
    }
}
