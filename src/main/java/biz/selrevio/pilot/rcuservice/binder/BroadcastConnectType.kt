/*
 * Callback adapter that passes a stored, possibly null, connect type to each listener's
 * onConnectType.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.ConnectType
import app.rcu.callback.RemoteCallback

class BroadcastConnectType(private val result: ConnectType?) : (RemoteCallback) -> Unit {
    override fun invoke(it: RemoteCallback) {
        it.onConnectType(result)
    }
}
