/*
 * Callback adapter that passes a stored, possibly null, RC output mode to each listener's
 * onRcOutputMode.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.RcOutputMode
import app.rcu.callback.RemoteCallback

class BroadcastRcOutputMode(private val result: RcOutputMode?) : (RemoteCallback) -> Unit {
    override fun invoke(it: RemoteCallback) {
        it.onRcOutputMode(result)
    }
}
