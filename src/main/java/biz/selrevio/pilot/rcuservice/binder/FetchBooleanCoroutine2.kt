/*
 * Sends a boolean query over the protocol channel, suspends until the reply completes
 * booleanQueryDeferred, then broadcasts the value through setFlagFortyFour.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

internal suspend fun  RemoteControlImpl.fetchBooleanCoroutine2(){
    val booleanResult = (this.controller as RcuController?)?.let {
        // Assigned before sending, so a reply that arrives quickly still finds a deferred to
        // complete.
        it.booleanQueryDeferred = CompletableDeferred()
        // Send the request; the reply completes the deferred
        (it.remoteControlClient.protocolChannel as SiyiRcuController?)?.run {
            this.obtainProtocol().apply {
                setData(null)
                isResponse = true
                messageType = 16
                commandId = 91
            }.let { this.sendProtocol(it) }
        }
        // Suspends with no timeout here; if no reply ever completes the deferred, this coroutine
        // stays suspended.
        it.booleanQueryDeferred!!.await()
    }

    // Skipped when the controller is null or the awaited value is null.
    if (booleanResult != null) {
        broadcastToListeners(
            this.callbackList,
            {
                it.setFlagFortyFour(booleanResult)
            })
    }
}
