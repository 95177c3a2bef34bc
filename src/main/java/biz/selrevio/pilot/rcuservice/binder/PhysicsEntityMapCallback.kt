/*
 * Carries a physics entity map, possibly null, and passes it unchanged to notifyPhysicsEntityMap
 * on the RemoteCallback it is invoked with.
 */
package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback
import biz.selrevio.protocol.bu.rcu.ChannelPhysicsEntityMap

class PhysicsEntityMapCallback(private val result: ChannelPhysicsEntityMap?) :
    (RemoteCallback) -> Unit {
    override fun invoke(remoteCallback: RemoteCallback) {
        remoteCallback.notifyPhysicsEntityMap(result)
    }

}
