/*
 * Completion handler for heartbeat coroutines that logs cancellation and failures at debug level
 * under the HeartbeatTask tag; a null cause logs nothing.
 */
package biz.selrevio.protocol.manufacturer.siyi

import app.log.Log2
import java.util.concurrent.CancellationException

val HeartbeatTaskLogger : (Throwable?) -> Unit = { throwable ->
    when (throwable) {
        is CancellationException -> {
            Log2.debug("HeartbeatTask Coroutine was cancelled.", "HeartbeatTask")
        }
        null -> {
            // Normal completion
        }
        else -> {
            Log2.debug("HeartbeatTask Coroutine failed with exception: ${throwable.message}", "HeartbeatTask")
        }
    }
}
