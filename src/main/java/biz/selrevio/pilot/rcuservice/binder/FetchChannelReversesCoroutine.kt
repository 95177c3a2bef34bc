/*
 * Fetches channel reserve status from the controller and broadcasts the result, which may be null,
 * through notifyListSeventeen.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController

internal suspend fun RemoteControlImpl.fetchChannelReversesCoroutine() {
    val channelsDeferred =
        (this.controller as RcuController?)?.getAllChannelReserveStatus()
    broadcastToListeners(this.callbackList, {
        it.notifyListSeventeen(channelsDeferred)
    })

}
