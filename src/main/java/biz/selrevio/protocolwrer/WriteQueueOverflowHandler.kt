/*
 * Serializes the overflowing packet only to log its bytes as hex; it does nothing else.
 */
package biz.selrevio.protocolwrer

import app.log.Log2
import util.ByteArrayUtils
import protocol.OutgoingPacket

val WriteQueueOverflowHandler = { packet: OutgoingPacket ->
    val data = packet.toBytes()
    Log2.debug("writeQueue is full, drop oldest(${ByteArrayUtils.toHexString(data)})", "WriteTask")
}
