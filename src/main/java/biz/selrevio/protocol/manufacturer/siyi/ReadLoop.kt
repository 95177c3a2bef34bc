/*
 * Reads from the port into one 64,000-byte buffer that every read reuses. It passes the first
 * count bytes through subBytes, sends the result to the packet channel, then waits the task's
 * timeout. Any exception is logged and ends the loop, and finally cancels the scope if it is still
 * active.
 */
package biz.selrevio.protocol.manufacturer.siyi

import app.log.Log2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import util.ByteArrayUtils

/**
 * Defines the main reading loop.
 */
class ReadLoop(private val task: ReadTask) {
    suspend fun CoroutineScope.loop() {
        try {
            val buffer = ByteArray(64000)
            while (isActive && !task.stopped) {
                val count = task.port.read(buffer)
                val byteArray = ByteArrayUtils.subBytes(0, count, buffer)
                task.packetChannel.send(byteArray)
                delay(task.timeout)
            }
        } catch (e: Exception) {
            Log2.error("Error reading data: ${e.message}", "ReadTask")
        } finally {
            if (isActive) cancel()
        }
    }
}
