package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback

/**
 * Forwards the stored result to each callback's multi-interconnection handler.
 */
class BroadcastBooleanResult2(private val result: Boolean) : (RemoteCallback) -> Unit {
    override fun invoke(it: RemoteCallback) {
        it.setFlagFortyOne(result)
    }
}
