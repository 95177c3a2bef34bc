/*
 * Debug-logs a coroutine's terminating throwable, separating cancellation from other failures; a
 * null argument logs nothing.
 */
package biz.selrevio.protocol.rtsp

import app.log.Log2
import java.util.concurrent.CancellationException

object CoroutineErrorLogger : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Checked first, so cancellation never gets the failure message.
        if (e is CancellationException) {
            Log2.debug("Coroutine was cancelled.", "RtspClientTask")
        } else if (e != null) {
            Log2.debug("Coroutine failed with exception: ${e.message}", "RtspClientTask")
        }
    }
}
