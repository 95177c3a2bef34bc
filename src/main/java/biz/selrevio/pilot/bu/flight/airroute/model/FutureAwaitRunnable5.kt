/*
 * Delivers the result of a ListenableFuture to a CancellableContinuation, turning future
 * cancellation into continuation cancellation and other errors into exceptional resumption.
 */
package biz.selrevio.pilot.bu.flight.airroute.model

import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private class FutureAwaitRunnable5<V>(
    private val cancellableContinuation: CancellableContinuation<V>,
    private val future: ListenableFuture<V>
) : Runnable {
    override fun run() {
        try {
            // get() waits until the future is done.
            val value = future.get()
            cancellableContinuation.resume(value)
        } catch (t: Throwable) {
            // Failures usually arrive wrapped, so the cause is preferred and t is the fallback.
            var throwable = t.cause
            if (throwable == null) {
                throwable = t
            }
            if (t is CancellationException) {
                cancellableContinuation.cancel(throwable)
            } else {
                cancellableContinuation.resumeWithException(throwable)
            }
        }
    }
}
