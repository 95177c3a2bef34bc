package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback

/**
 * Forwards the drone-type set result to setFlagTwentySeven (the result after onDroneType).
 */
class BroadcastSwitchResult(private val result: Boolean) : (RemoteCallback) -> Unit {
    override fun invoke(it: RemoteCallback) {
        it.setFlagTwentySeven(result)
    }
}
