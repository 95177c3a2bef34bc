/*
 * Every 5 s, checks whether any vehicle heartbeats were counted since the last check. It reports
 * connection transitions through onError: true when heartbeats resume, and false when a started
 * stream goes quiet. MavFrameCollector increments streamRate, and this loop resets it.
 */
package biz.selrevio.protocol.flycontrol.mavlink

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.log.Log2

/** Every 5 s reports a connection change depending on whether vehicle heartbeats were counted. */
internal class HeartbeatMonitor(private val client: HeartbeatSender2) {
    suspend fun CoroutineScope.monitor() {
        if (!isActive || client.released) return
        delay(5000L)

        while (true) {
            if (client.released) return
            Log2.debug(
                "messageCount: ${client.streamRate}, connected: ${client.streamStarted}",
                HeartbeatSender2.TAG
            )
            if (client.streamRate == 0) {
                // onError fires only on a transition. For example, starting from not-started,
                // windows counting 4, 7, 0, 0 give invoke(true) once and invoke(false) once.
                if (client.streamStarted) {
                    client.onError?.invoke(false)
                }
                client.streamStarted = false
            } else {
                if (!client.streamStarted) {
                    client.onError?.invoke(true)
                }
                client.streamStarted = true
                // The reset happens only after a non-zero window, so each check sees just the
                // heartbeats of its own 5 s period.
                client.streamRate = 0
            }
            if (!isActive || client.released) return
            delay(5000L)
        }
    }
}
