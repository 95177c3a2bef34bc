/*
 * Holds one RC channel value and passes it to notifyRcChannel on each RemoteCallback it is invoked
 * with.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.RCChannel
import app.rcu.callback.RemoteCallback

class ChannelBroadcastAction(private val channel: RCChannel) : Function1<RemoteCallback, Unit> {
    override fun invoke(core: RemoteCallback) {
        core.notifyRcChannel(channel)
    }
}
