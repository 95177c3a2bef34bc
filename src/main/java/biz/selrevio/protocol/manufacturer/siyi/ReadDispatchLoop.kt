/*
 * Takes byte arrays from the packet channel one at a time and passes each to the listener, if
 * there is one. It pauses half the timeout between items, so a 100 ms timeout gives a 50 ms pause.
 * An exception is logged and ends the loop, and finally cancels the scope if it is still active.
 */
package biz.selrevio.protocol.manufacturer.siyi

import app.log.Log2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Defines the loop for processing and dispatching data.
 */
class ReadDispatchLoop(private val task: ReadTask) {
    suspend fun CoroutineScope.loop() {
        try {
            while (isActive && !task.stopped) {
                val data = task.packetChannel.receive()
                task.listener?.invoke(data)
                delay(task.timeout / 2)
            }
        } catch (e: Exception) {
            Log2.error("Error in processing data: ${e.message}", "ReadTask")
        } finally {
            if (isActive) cancel()
        }
    }
}
