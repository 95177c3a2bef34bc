/*
 * Completion callback for the UDP reading coroutine. It logs a cancellation apart from other
 * failures and logs nothing on normal completion, when the exception is null.
 */
package biz.selrevio.protocol.rtsp

import app.log.Log2
import java.util.concurrent.CancellationException

object UdpReadErrorLogger : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e is CancellationException) {
            Log2.debug("startReading Coroutine was cancelled.", "RtspUdpClientTask")
        } else {
            if (e != null) {
                Log2.debug("Coroutine failed with exception: ${e.message}", "RtspUdpClientTask")
            }
        }
    }
}
