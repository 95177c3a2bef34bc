/*
 * Callback action that hands its stored debug data to whichever RemoteCallback it is invoked with.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.RcuDebugData
import app.rcu.callback.RemoteCallback

class BroadcastDebugData(private val data: RcuDebugData) : (RemoteCallback) -> Unit {
    override fun invoke(it: RemoteCallback) {
        it.onDebugData(data)
    }
}
