/*
 * Logs a fixed debug line; the packet argument is unused.
 */
package biz.selrevio.protocolwrer

import app.log.Log2
import protocol.OutgoingPacket

val WroteQueueOverflowHandler = { packet: OutgoingPacket ->
    Log2.debug("wroteProtocolQueue is full, drop oldest", "WriteTask")
}
