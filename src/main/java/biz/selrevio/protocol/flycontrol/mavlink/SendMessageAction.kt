/*
 * Sends one MAVLink message as an unsigned v2 frame with the given system and component ids. It
 * logs the message first and does nothing once the sender is released.
 */
package biz.selrevio.protocol.flycontrol.mavlink

import com.divpundir.mavlink.api.MavMessage
import java.io.IOException
import app.log.Log2

/** Sends [payload] unsigned over the connection unless the sender has been released. */
internal class SendMessageAction(
    private val client: HeartbeatSender2,
    private val payload: MavMessage<Any>,
    private val systemId: UByte,
    private val componentId: UByte,
) {
    suspend operator fun invoke() {
        if (client.released) return
        Log2.debug("sendMessage: $payload", HeartbeatSender2.TAG)
        // An IOException is logged and swallowed, so the caller never sees it. Other exceptions
        // propagate.
        try {
            client.connection.sendUnsignedV2(systemId, componentId, payload)
        } catch (e: IOException) {
            Log2.error("sendMessage($payload) failed", HeartbeatSender2.TAG, e)
        }
    }
}
