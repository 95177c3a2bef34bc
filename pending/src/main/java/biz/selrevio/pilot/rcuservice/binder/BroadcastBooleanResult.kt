package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback

/**
 * Forwards the boolean result, null included, unchanged to each callback.
 */
internal class BroadcastBooleanResult(private val result: Boolean?) : (RemoteCallback) -> Unit {

    override fun invoke(it: RemoteCallback) {
        it.onBooleanResult(result)
    }
}
