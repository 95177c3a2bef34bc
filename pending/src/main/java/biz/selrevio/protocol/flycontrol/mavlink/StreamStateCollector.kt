/*
 * Turns the connection's stream-state changes into a once-per-second GCS heartbeat loop. Each
 * Active state builds a heartbeat and starts a sending job in the client's scope, and any other
 * state cancels that job. The collector and the loop share state only through the client: the
 * released flag, the last state, heartbeatActive and the job.
 */
package biz.selrevio.protocol.flycontrol.mavlink

import com.divpundir.mavlink.api.wrap
import com.divpundir.mavlink.connection.StreamState
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.log.Log2
import minimal.HeartbeatFields
import minimal.MavAutopilot
import minimal.MavComponent
import minimal.MavState
import minimal.MavType

/**
 * Follows the connection's stream state: while the stream is active a GCS heartbeat
 * is sent every second, otherwise the heartbeat job is stopped.
 */
internal class StreamStateCollector(private val client: HeartbeatSender2) {
    suspend fun run() {
        client.connection.streamState.collect { streamState ->
            if (client.released) return@collect

            // Only a changed state is stored and logged. A repeated emission of the same state
            // still reaches the when below, so a second Active restarts the loop.
            if (streamState != client.streamState) {
                client.streamState = streamState
                Log2.debug(
                    "streamState=${streamState} sendHeartbeat=${client.heartbeatActive}",
                    HeartbeatSender2.TAG
                )
            }

            when (streamState) {
                is StreamState.Active -> {
                    if (client.released) return@collect
                    Log2.debug("startHeartbeat", HeartbeatSender2.TAG)

                    val fields = HeartbeatFields().apply {
                        type = MavType.GCS.wrap()
                        autopilot = MavAutopilot.INVALID.wrap()
                        systemStatus = MavState.UNINIT.wrap()
                        mavlinkVersion = 3u
                    }
                    val heartbeat = fields.build()
                    client.heartbeatActive = true
                    // The previous job is cancelled first, so a repeated Active does not leave an
                    // earlier loop running next to the new one.
                    client.job?.cancel()
                    client.job = client.scope.launch {
                        // Before each send the loop checks three things. It ends when the else
                        // branch clears heartbeatActive, when the job is cancelled, or when the
                        // sender is released.
                        while (client.heartbeatActive && isActive && !client.released) {
                            client.sendMessage(MavComponent.MAV_COMP_ID_MISSIONPLANNER.value.toUByte(), heartbeat)
                            delay(1000L)
                        }
                    }
                }

                else -> {
                    Log2.debug("stopHeartbeat", HeartbeatSender2.TAG)
                    // Clearing the flag stops a loop that is already past its cancellation point.
                    // Nulling the job lets the next Active start from a clean state.
                    client.heartbeatActive = false
                    client.job?.cancel()
                    client.job = null
                }
            }
        }
    }
}
