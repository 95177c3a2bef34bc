package biz.selrevio.protocol.manufacturer.siyi

import common.ProtocolPacket

/**
 * Sends the protocol through the write task's channel.
 */
class ProtocolSendAction(
    private val rer: SIYIBaseProtocolWRer,
    private val protocol: ProtocolPacket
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
