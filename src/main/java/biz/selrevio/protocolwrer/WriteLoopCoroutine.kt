/*
 * Single write path: takes each OutgoingPacket from router.sendChannel, serializes it with
 * toBytes, writes the bytes to router.communication, then forwards the same packet to
 * router.receiveChannel, pausing timeoutMs per packet.
 */
package biz.selrevio.protocolwrer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.log.Log2
import util.ByteArrayUtils
import protocol.OutgoingPacket

suspend fun CoroutineScope.writeLoopCoroutine(router: MessageRouter) {
    var packet: OutgoingPacket
    var data: ByteArray
    try {
        while (isActive && !router.isStopped) {
            packet = router.sendChannel.receive()
            data = packet.toBytes()
            Log2.debug("write data, data: ${ByteArrayUtils.toHexString(data)}", "WriteTask")
            router.communication.write(data)
            // Only packets whose write returned without throwing get here; a throwing write ends
            // the loop.
            router.receiveChannel.send(packet)
            delay(router.timeoutMs)
        }
    } catch (e: Exception) {
        Log2.error("Error writing data: ${e.message}", "WriteTask")
    } finally {
        if (isActive) {
            cancel()
        }
    }
}
