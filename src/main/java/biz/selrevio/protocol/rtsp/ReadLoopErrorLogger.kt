/*
 * Debug-logs why the read-loop coroutine ended: cancellation gets its own message, other
 * throwables log their message, and null logs nothing.
 */
package biz.selrevio.protocol.rtsp

import app.log.Log2
import java.util.concurrent.CancellationException

object ReadLoopErrorLogger : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e is CancellationException) {
            Log2.debug("startReading Coroutine was cancelled.", "RtspClientTask")
        } else if (e != null) {
            Log2.debug("Coroutine failed with exception: ${e.message}", "RtspClientTask")
        }
    }
}
