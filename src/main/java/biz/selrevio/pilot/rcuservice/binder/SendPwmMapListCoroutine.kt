/*
 * Fetches the PWM map list by sending an empty request frame and suspending on a freshly installed
 * deferred, then broadcasts the result through onPwmMapInfo.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

internal suspend fun RemoteControlImpl.sendPwmMapListCoroutine() {
    val result = (controller as RcuController?)?.run {
        pwmMapListDeferred = CompletableDeferred()
        (remoteControlClient.protocolChannel as SiyiRcuController?)?.let {
            val protocol = it.obtainProtocol()
            protocol.setData(null)
            protocol.isResponse = true
            protocol.messageType = 16
            protocol.commandId = 93
            it.sendProtocol(protocol)
        }
        pwmMapListDeferred!!.await()
    }
    // Broadcasts even when the controller is null, in which case callbacks receive null.
    callbackList.broadcast {
        it.onPwmMapInfo(result)
    }
}
