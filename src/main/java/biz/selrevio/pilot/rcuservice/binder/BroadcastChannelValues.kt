/*
 * Callback adapter that hands a fixed list of channel values to each listener's notifyListSeven.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.ChannelValue
import app.rcu.callback.RemoteCallback

class BroadcastChannelValues(private val data: List<ChannelValue>) : (RemoteCallback) -> Unit {
    override fun invoke(it: RemoteCallback) {
        it.notifyListSeven(data)
    }
}
