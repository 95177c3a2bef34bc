/*
 * Reads the client's socket into one 64 KiB buffer while the client runs and the coroutine is
 * active, handing on each chunk read.
 */
package biz.selrevio.protocol.rtsp

import app.log.Log2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class StreamReadLoop(private val rtspClient2: RtspClient2) {
    suspend fun run(scope: CoroutineScope) {
        val buf = ByteArray(65536)
        while (rtspClient2.running && scope.isActive) {
            val count = rtspClient2.socket.read(buf)
            Log2.debug("startReading, count: $count", "RtspClientTask")
            if (count < 0) break
            if (count > 0) {
                // Copy needed because the next read overwrites buf.
                rtspClient2.onData(buf.copyOfRange(0, count))
            }
        }
    }
}
