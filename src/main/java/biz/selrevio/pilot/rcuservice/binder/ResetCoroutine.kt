/*
 * Asks the device for its version and broadcasts the answer: a fresh deferred is installed on the
 * controller, a request frame with no payload is sent over the protocol channel, and the coroutine
 * suspends until that deferred completes. With no controller nothing is sent and callbacks still
 * receive null.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

internal suspend fun RemoteControlImpl.resetCoroutine() {
    val devmidVersion = (controller as RcuController?)?.run {
        deviceVersionDeferred = CompletableDeferred()
        (remoteControlClient.protocolChannel as SiyiRcuController?)?.let {
            val protocol = it.obtainProtocol()
            protocol.setData(null)
            protocol.isResponse = true
            protocol.messageType = 240
            protocol.commandId = 10
            it.sendProtocol(protocol)
        }
        deviceVersionDeferred!!.await()
    }
    callbackList.broadcast {
        it.onDeviceVersionInfo(devmidVersion)
    }
}
