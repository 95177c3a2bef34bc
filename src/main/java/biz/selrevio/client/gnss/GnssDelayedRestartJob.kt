package biz.selrevio.client.gnss

import kotlinx.coroutines.delay

/**
 * After 300 ms, invokes the client's callback with null and true.
 */
suspend fun GnssDelayedRestartJob(client: UdpGnssClient) {
    delay(300)
    client.invokeCallback(null, true)
}
