/*
 * Consumer half of the read path: takes each chunk from sender.channel, hands it to
 * sender.callback, and on exit or error cancels the scope like the reader does.
 */
package biz.selrevio.protocolwrer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.log.Log2

suspend fun CoroutineScope.readLoopCoroutine(sender: MessageSender) {
    var read: ByteArray? = null
    try {
        // Loops only while sender.isStopped is false and the scope is active.
        while (isActive && !sender.isStopped) {
            read = sender.channel.receive()
            // With a null callback the chunk is still taken off the channel but is not delivered.
            sender.callback?.invoke(read)
            Log2.debug("ReadTask read: $read", "UdpGNSSClient")
            // Integer division, so timeoutMs 101 waits 50 ms.
            delay((sender.timeoutMs / 2))
        }
    } catch (e: Exception) {
        Log2.error("Error in processing data: ${e.message}", "ReadTask")
    } finally {
        if (isActive) {
            cancel()
        }
    }
}
