/*
 * Resolves the drone type for one data transfer type and broadcasts it to impl.callbackList. Each
 * call installs a fresh droneTypeDeferred, then completes it at once from the protocol's cached
 * dataTransferInfos or sends a connect-type request and leaves completion to the reply. With no
 * controller the broadcast still happens, carrying null.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.DataTransferType
import biz.selrevio.protocol.bu.rcu.DroneType
import kotlinx.coroutines.CompletableDeferred
import rcu.control.RcuProtocol
import rcutil.prepareConnectTypeRequest

// Reads the drone type of a data transfer channel and broadcasts it.
class GetDroneTypeCoroutine(
    private val impl: RemoteControlImpl,
    private val transferType: DataTransferType,
) {
    suspend fun invoke() {
        val cached = impl.controller?.let { ctrl ->
            (ctrl as RcuController).droneTypeDeferred = CompletableDeferred()
            val protocol = ctrl.remoteControlClient.protocolChannel as rcu.control.SiyiRcuController?
            if (protocol != null) {
                val transInfo = protocol.dataTransferInfos[transferType]
                if (transInfo != null) {
                    // Cached info is available: answer directly without asking the device.
                    val dt = when (transInfo.droneType) {
                        3 -> DroneType.JIYI
                        4 -> DroneType.BOYING
                        6 -> DroneType.PIX
                        7 -> DroneType.VKFLY
                        else -> DroneType.CUSTOM
                    }
                    (protocol.listener as RcuController?)?.droneTypeDeferred?.complete(dt)
                } else {
                    val pkt = protocol.obtainProtocol()
                    prepareConnectTypeRequest(pkt)
                    protocol.sendProtocol(pkt)
                }
            }
            // Suspends until the deferred is completed, either just above or by whoever handles
            // the device reply.
            ctrl.droneTypeDeferred!!.await()
        }
        impl.broadcastToListeners(impl.callbackList, DroneTypeResultInvoker(cached))
    }
}
