package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuControllerImpl

internal suspend fun RemoteControlImpl.fetchChannelReversesCoroutine() {
    val channelsDeferred =
        (this.controller as RcuControllerImpl?)?.awaitAllChannelReverseList()
    // This runs even without a controller, and listeners then receive null.
    broadcastToListeners(this.callbackList, {
        it.onChannelReverses(channelsDeferred)
    })

}
