/*
 * Gets device info via emitAirPlaneModeData, passing forceRequest through, and broadcasts it;
 * unlike the query helpers, a null result is still broadcast.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController

internal suspend fun RemoteControlImpl.fetchDeviceInfoCoroutine(forceRequest: Boolean) {
    val deviceInfo = (this.controller as RcuController?)?.emitAirPlaneModeData(forceRequest)
    broadcastToListeners(this.callbackList, {
        it.onDeviceInfo(deviceInfo)
    })

}
