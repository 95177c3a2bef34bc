package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback

/**
 * Forwards the switch result, null included, to each callback's handler.
 */
class BroadcastSwitchResult(private val result: Boolean?) : (RemoteCallback) -> Unit {
    override fun invoke(it: RemoteCallback) {
        it.onSwitchResult(result)
    }
}
