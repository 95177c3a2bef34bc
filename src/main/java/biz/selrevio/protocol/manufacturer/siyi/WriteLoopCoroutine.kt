package biz.selrevio.protocol.manufacturer.siyi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.log.Log2
import util.ByteArrayUtils

private const val TAG = "WriteTask"

// Takes packets from the send channel, writes them to the port and passes them on to the
// write queue, pausing between writes; cancels the scope once the loop ends.
internal suspend fun WriteTask.writeLoop(scope: CoroutineScope) {
    try {
        while (scope.isActive && !stopped) {
            val packet = sendChannel.receive()
            val data = packet.toBytes()
            Log2.info("write data, data: ${ByteArrayUtils.toHexString(data)}", TAG)
            port.write(data)
            // Queued only after the port write returns, so a packet whose write throws never
            // reaches writeQueue.
            writeQueue.send(packet)
            delay(timeout)
        }
    } catch (e: Exception) {
        Log2.error("Error writing data: ${e.message}", TAG)
    } finally {
        // Any exit, including an error, cancels the shared scope, not just this loop.
        if (scope.isActive) {
            scope.cancel()
        }
    }
}
