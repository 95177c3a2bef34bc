/*
 * Producer half of the read path: reads bytes from sender.communication into one reused buffer and
 * sends each chunk to sender.channel, which readLoopCoroutine drains, pausing timeoutMs between
 * reads.
 */
package biz.selrevio.protocolwrer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.log.Log2
import util.ByteArrayUtils

suspend fun CoroutineScope.readDataCoroutine(sender: MessageSender) {
    var byteArray: ByteArray? = null
    try {
        byteArray = ByteArray(64000)
        var len: Int
        while (isActive && !sender.isStopped) {
            len = sender.communication.read(byteArray)
            sender.channel.send(ByteArrayUtils.subBytes(0, len, byteArray))
            delay(sender.timeoutMs)
        }
    } catch (e: Exception) {
        Log2.error("Error reading data: ${e.message}", "ReadTask")
    } finally {
        // Ending for any reason cancels the whole scope, which also stops any other coroutine
        // launched in it.
        if (isActive) {
            cancel()
        }
    }
}
