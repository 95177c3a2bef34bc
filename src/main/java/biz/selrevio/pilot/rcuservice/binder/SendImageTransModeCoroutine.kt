/*
 * Queries the image transmission mode and broadcasts it: a new deferred is set on the controller
 * before an empty request frame goes out, then the coroutine suspends until that deferred
 * completes.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

internal suspend fun RemoteControlImpl.sendImageTransModeCoroutine() {
    val imageTransMode = (controller as RcuController?)?.run {
        imageTransModeDeferred = CompletableDeferred()
        (remoteControlClient.protocolChannel as SiyiRcuController?)?.let {
            val protocol = it.obtainProtocol()
            protocol.setData(null)
            protocol.isResponse = true
            protocol.messageType = 20
            protocol.commandId = 101
            it.sendProtocol(protocol)
        }
        imageTransModeDeferred!!.await()
    }
    // A null mode, including the case of a null controller, is not broadcast, unlike the version
    // and PWM map queries, which broadcast null.
    imageTransMode?.let {
        callbackList.broadcast {
            it.onImageTransMode(imageTransMode)
        }
    }
}
