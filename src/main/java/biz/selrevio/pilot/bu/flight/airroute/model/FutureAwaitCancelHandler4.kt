/*
 * Ignores the optional cause it receives and cancels the held future with false, so running work
 * is not interrupted.
 */
package biz.selrevio.pilot.bu.flight.airroute.model

import com.google.common.util.concurrent.ListenableFuture

private class FutureAwaitCancelHandler4<V>(private val future: ListenableFuture<V>) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        @Suppress("UnstableApiUsage", "RedundantSuppression")
        future.cancel(false)
    }
}
