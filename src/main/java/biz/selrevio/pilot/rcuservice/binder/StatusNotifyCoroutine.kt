/*
 * Sends an on/off status as one byte (1 for true, 0 for false) with message type 0x14 and command
 * 0x74. It then broadcasts the non-null reply through BooleanNotifier. The reply arrives by
 * completion of the deferred that this call installs on the controller.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

suspend fun RemoteControlImpl.statusNotifyCoroutine(status: Boolean) {
    val rcController = controller as RcuController? ?: return
    // Kept in a local so that the await below stays bound to this call's deferred, even if a later
    // call replaces rcController.statusDeferred.
    val statusDeferred = CompletableDeferred<Boolean?>()
    rcController.statusDeferred = statusDeferred
    (rcController.remoteControlClient.protocolChannel as SiyiRcuController?)?.let { controller ->
        controller.obtainProtocol().apply {
            setData(byteArrayOf(if (status) 1 else 0))
            isResponse = true
            messageType = 0x14
            commandId = 0x74
            controller.sendProtocol(this)
        }
    }
    statusDeferred.await()?.let {
        broadcastToListeners(callbackList, BooleanNotifier(it))
    }
}
