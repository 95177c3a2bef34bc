/*
 * Requests the USB port connection state and suspends on the controller's deferred until it is
 * completed. The state is then broadcast through UsbPortConnectCallback. With no controller,
 * nothing is requested or broadcast.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import rcu.control.SiyiRcuController
import kotlinx.coroutines.CompletableDeferred

internal class PortConnectBroadcast(
    private val owner: RemoteControlImpl
) {

    suspend operator fun invoke() {
        val result = owner.controller?.let {
            it as RcuController
            // It is set before the request is sent, so the reply completes this deferred and not
            // one from an earlier call.
            it.usbPortConnectDeferred = CompletableDeferred()
            // Request the USB port state; the reply completes the deferred.
            (it.remoteControlClient.protocolChannel as SiyiRcuController?)?.let { client ->
                client.sendProtocol(
                    client.obtainProtocol().apply {
                        setData(null)
                        isResponse = true
                        messageType = 0x10
                        // It uses the same message type as the connect type and wireless mode
                        // requests; only the command id differs.
                        commandId = 0x65
                    }
                )
            }
            it.usbPortConnectDeferred!!.await()
        }
        if (result != null) {
            owner.broadcastToListeners(
                callbackList = owner.callbackList,
                action = UsbPortConnectCallback(result)
            )
        }
    }
}
