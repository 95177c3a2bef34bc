/*
 * Completion callback that logs how the read task ended: cancellation and other failures get
 * separate messages, while a normal finish with a null cause logs nothing.
 */
package biz.selrevio.protocolwrer

import app.log.Log2
import java.util.concurrent.CancellationException

val ReadTaskCompletionHandler = { cause: Throwable? ->
    val isCancelled = cause != null && cause is CancellationException
    if (isCancelled) {
        Log2.debug("ReadTask Coroutine was cancelled.", "ReadTask")
    } else if (cause != null) {
        Log2.debug("ReadTask Coroutine failed with exception: ${cause.message}", "ReadTask")
    }
}
