package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback

/**
 * Forwards the connect-type set result to setFlagTwentyThree (the result after onConnectType).
 */
internal class BroadcastBooleanResult(private val result: Boolean) : (RemoteCallback) -> Unit {

    override fun invoke(it: RemoteCallback) {
        it.setFlagTwentyThree(result)
    }
}
