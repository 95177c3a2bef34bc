package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuControllerImpl

internal suspend fun RemoteControlImpl.fetchDeviceInfoCoroutine(forceRequest: Boolean) {
    val deviceInfo = (this.controller as RcuControllerImpl?)?.fetchDeviceInfo(forceRequest)
    // This runs even without a controller, and listeners then receive null.
    broadcastToListeners(this.callbackList, {
        it.onDeviceInfo(deviceInfo)
    })

}
