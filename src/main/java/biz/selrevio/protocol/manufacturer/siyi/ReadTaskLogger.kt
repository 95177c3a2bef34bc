package biz.selrevio.protocol.manufacturer.siyi

import app.log.Log2
import java.util.concurrent.CancellationException

/**
 * Completion handler for the read coroutine. Failures are only logged at debug level and are never
 * rethrown.
 */
val ReadTaskLogger: (Throwable?) -> Unit = { throwable ->
    when (throwable) {
        is CancellationException -> {
            // This is not an error; it's an expected part of cancellation.
            Log2.debug("ReadTask Coroutine was cancelled.", "ReadTask")
        }
        null -> {
            // Normal completion
        }
        else -> {
            // This is an unexpected error.
            Log2.debug("ReadTask Coroutine failed with exception: ${throwable.message}", "ReadTask")
        }
    }
}
