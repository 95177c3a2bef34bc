package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.ChannelPhysicsEntityMap
import app.rcu.callback.RemoteCallback

/** Invokes a callback with a list of ChannelPhysicsEntityMap. */
class ChannelEntityMapListInvoker(
    private val result: List<ChannelPhysicsEntityMap>?,
) : (RemoteCallback) -> Unit {
    /**
     * This is called once per listener map for each emission of the channel reverse list.
     */
    override fun invoke(cb: RemoteCallback) = cb.onChannelPhysicsEntityMaps(result)
}
