/*
 * Requests the hardware variant with the same pattern as the channel fetch, using command 0x79. It
 * installs a new hardwareVariantDeferred, sends the request and suspends until the deferred is
 * completed elsewhere. It then broadcasts a non-null variant to every callback.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

suspend fun RemoteControlImpl.fetchHardwareVariant() {
    val rcController = controller as RcuController? ?: return
    rcController.hardwareVariantDeferred = CompletableDeferred()
    (rcController.remoteControlClient.protocolChannel as SiyiRcuController?)?.let { controller ->
        controller.obtainProtocol().apply {
            setData(null)
            isResponse = true
            messageType = 0x10
            commandId = 0x79
            controller.sendProtocol(this)
        }
    }
    // A null variant leaves the listeners unnotified, because HardwareVariantBroadcastAction needs
    // a non-null value.
    rcController.hardwareVariantDeferred!!.await()?.let {
        broadcastToListeners(callbackList, HardwareVariantBroadcastAction(it))
    }
}
