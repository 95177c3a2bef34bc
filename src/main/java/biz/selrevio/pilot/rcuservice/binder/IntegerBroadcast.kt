package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback

/**
 * Unlike its siblings, result is publicly readable.
 */
internal class IntegerBroadcast(val result: Int) : (RemoteCallback) -> Unit {
    override fun invoke(it: RemoteCallback) {
        it.setIntValue37(this.result)
    }
}
