/*
 * Suspends until the writer's send channel accepts the outgoing packet.
 */
package biz.selrevio.protocol.gnss

import protocol.OutgoingPacket

internal suspend fun GnssReceiver.sendProtocolCoroutine(protocol: OutgoingPacket) {
    writer.sendChannel.send(protocol)
}
