/*
 * Delivers a possibly null MultiInterconnection to notifyInterconnection, so callbacks also learn
 * when no interconnection data was obtained.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.MultiInterconnection
import app.rcu.callback.RemoteCallback

class InterconnectionBroadcastAction(private val interconnection: MultiInterconnection?) : Function1<RemoteCallback, Unit> {
    override fun invoke(core: RemoteCallback) {
        core.notifyInterconnection(interconnection)
    }
}
