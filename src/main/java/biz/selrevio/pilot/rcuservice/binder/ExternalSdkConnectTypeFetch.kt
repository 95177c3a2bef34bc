/*
 * Sends the external SDK connect type request, suspends until the controller's deferred is
 * completed, and forwards the value to every callback. With no controller, nothing is sent or
 * broadcast.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import rcu.control.SiyiRcuController
import kotlinx.coroutines.CompletableDeferred

internal class ExternalSdkConnectTypeFetch(
    private val owner: RemoteControlImpl
) {

    suspend operator fun invoke() {
        val result = owner.controller?.let {
            it as RcuController
            // It is installed before sending, so a reply that arrives at once completes this
            // deferred rather than a stale one.
            it.externalSdkConnectTypeDeferred = CompletableDeferred()
            // Request the external SDK connect type; the reply completes the deferred.
            (it.remoteControlClient.protocolChannel as SiyiRcuController?)?.let { client ->
                client.sendProtocol(
                    client.obtainProtocol().apply {
                        setData(null)
                        isResponse = true
                        messageType = 0x10
                        commandId = 0x81
                    }
                )
            }
            it.externalSdkConnectTypeDeferred!!.await()
        }
        // A null result, such as when there is no controller, skips the broadcast entirely.
        if (result != null) {
            owner.broadcastToListeners(
                callbackList = owner.callbackList,
            ) { callback ->
                callback.onExternalSdkConnectType(result)
            }
        }
    }
}
