/*
 * Asks the controller for its channel 15 mode and passes it to every registered callback. With no
 * controller, listeners are still notified, with a null mode.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import rcu.control.SiyiRcuController
import kotlinx.coroutines.CompletableDeferred

internal class Channel15ModeFetch(
    private val owner: RemoteControlImpl
) {

    suspend operator fun invoke() {
        val mode = owner.controller?.let {
            it as RcuController
            // The fresh deferred is installed before the protocol is initialised, so the reported
            // mode has somewhere to land.
            it.channel15ModeReportDeferred = CompletableDeferred()
            it.remoteControlClient.protocolChannel?.run {
                (this as SiyiRcuController).initBasicProtocol()
            }
            it.channel15ModeReportDeferred!!.await()
        }
        owner.broadcastToListeners(
            callbackList = owner.callbackList
        ) { callback ->
            callback.notifyChannel15Mode(mode)
        }
    }
}
