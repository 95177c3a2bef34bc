package biz.selrevio.protocol.manufacturer.siyi

import protocol.OutgoingPacket

/**
 * Sends the protocol through the write task's channel.
 */
class ProtocolSendAction(
    private val rer: SIYIBaseProtocolWRer,
    private val protocol: OutgoingPacket
) {
    /**
     * Executes the send operation.
     */
    suspend fun execute() {
        // Suspends while the write task's channel cannot accept the packet, so the caller waits
        // for room.
        rer.writeTask.sendChannel.send(protocol)
    }
}
