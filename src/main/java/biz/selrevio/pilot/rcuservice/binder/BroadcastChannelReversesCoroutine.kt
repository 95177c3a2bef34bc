/*
 * Reads all channel info from the controller and broadcasts it to the callback list; a null
 * controller broadcasts null.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController

internal suspend fun RemoteControlImpl.broadcastChannelReversesCoroutine() {
    val channelsDeferred =
        (this.controller as RcuController?)?.getAllChannelInfo()
    broadcastToListeners(this.callbackList, ChannelEntityMapListInvoker(channelsDeferred))
}
