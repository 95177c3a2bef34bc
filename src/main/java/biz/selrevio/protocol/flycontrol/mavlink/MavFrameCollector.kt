/*
 * Watches every incoming MAVLink frame for two purposes. Heartbeats from vehicle-type senders
 * increment the client's streamRate, which HeartbeatMonitor reads and resets every 5 s to detect
 * link loss. Every frame, whether or not it is a heartbeat, is then passed to the MavFrameListener
 * held in callbackHolder.
 */
package biz.selrevio.protocol.flycontrol.mavlink

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.minimal.Heartbeat
import com.divpundir.mavlink.definitions.minimal.MavType
import mavlink.MavFrameListener

/** Collects incoming frames: counts vehicle heartbeats and hands every frame to the registered listener. */
internal class MavFrameCollector(private val client: HeartbeatSender2) {
    suspend fun run() {
        // Frames that arrive after release are dropped without counting or forwarding. The
        // listener is read from callbackHolder on each frame, so a newly set listener applies from
        // the next frame, and a null holder skips forwarding.
        client.connection.mavFrame.collect { frame ->
            if (client.released) return@collect

            (frame.message as? Heartbeat).let { heartbeat ->
                if (
                    heartbeat != null && (heartbeat.type.value == MavType.QUADROTOR.value
                            || heartbeat.type.value == MavType.FIXED_WING.value
                            || heartbeat.type.value == MavType.GROUND_ROVER.value
                            || heartbeat.type.value == MavType.SURFACE_BOAT.value
                            || heartbeat.type.value == MavType.HELICOPTER.value
                            || heartbeat.type.value == MavType.HEXAROTOR.value
                            || heartbeat.type.value == MavType.OCTOROTOR.value
                            || heartbeat.type.value == MavType.TRICOPTER.value
                            || heartbeat.type.value == MavType.VTOL_TAILSITTER_DUOROTOR.value
                            || heartbeat.type.value == MavType.VTOL_TAILSITTER_QUADROTOR.value
                            || heartbeat.type.value == MavType.VTOL_TILTROTOR.value
                            || heartbeat.type.value == MavType.VTOL_FIXEDROTOR.value
                            || heartbeat.type.value == MavType.VTOL_TAILSITTER.value
                            || heartbeat.type.value == MavType.VTOL_TILTWING.value)
                ) {
                    // Only the listed vehicle types count. A heartbeat from a GCS, such as the one
                    // StreamStateCollector sends, or from any other unlisted type leaves the count
                    // unchanged.
                    client.streamRate += 1
                }
            }

            frame.systemId
            frame.componentId
            frame.message as MavMessage<*>
            (client.callbackHolder.element as MavFrameListener?)?.handleFrame(frame)
        }
    }
}
