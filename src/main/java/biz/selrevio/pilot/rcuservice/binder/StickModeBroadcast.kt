/*
 * Callback action that passes one stick mode to onStickMode on the RemoteCallback it is invoked
 * with.
 */
package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback
import biz.selrevio.protocol.bu.rcu.StickMode

internal class StickModeBroadcast(private val mode: StickMode) : (RemoteCallback) -> Unit {
    override fun invoke(callback: RemoteCallback) {
        callback.onStickMode(mode)
    }
}
