/*
 * Changes the drone type of one data transfer entry and reports whether the controller accepted
 * it. A new stopDeferred is installed, pendingParams gets a copy of dataTransferInfos with only
 * the chosen entry changed, and all entries go out in one packet. The call then suspends until
 * stopDeferred holds a Boolean. If the transfer type has no entry, the result is false. A
 * BroadcastSwitchResult is sent only when a controller exists.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController
import rcu.control.DataTransferInfo
import biz.selrevio.protocol.bu.rcu.DataTransferType
import biz.selrevio.protocol.bu.rcu.DroneType
import kotlinx.coroutines.CompletableDeferred
import app.log.Log2
import rcu.control.RcuProtocol
import util.writeDataTransferInfos

// Sets the drone type of a data transfer channel and broadcasts the controller's answer.
class SetDataTransferDroneCoroutine(
    private val impl: RemoteControlImpl,
    private val droneType: DroneType,
    private val transferType: DataTransferType,
) {
    suspend fun invoke() {
        val cached = impl.controller?.let { ctrl ->
            (ctrl as SiyiRcuController).stopDeferred = CompletableDeferred()
            val protocol = ctrl.remoteControlClient.protocolChannel as rcu.control.SiyiRcuController?
            if (protocol != null) {
                if (protocol.dataTransferInfos[transferType] != null) {
                    // Only the entry of the requested transfer type gets the new drone type code.
                    protocol.pendingParams = protocol.dataTransferInfos.mapValues { (k, v) ->
                        if (k == transferType) {
                            // This is the reverse of the reading mapping in GetDroneTypeCoroutine.
                            // CUSTOM writes 8, and 8 reads back as CUSTOM because every unlisted
                            // code does.
                            val dt = when (droneType) {
                                DroneType.JIYI -> 3
                                DroneType.BOYING -> 4
                                DroneType.PIX -> 6
                                DroneType.VKFLY -> 7
                                DroneType.CUSTOM -> 8
                            }
                            DataTransferInfo.copy(v, 0, null, dt, 3)
                        } else v
                    }
                    val pkt = protocol.obtainProtocol()
                    // Reading pendingParams back puts every entry in the packet, not just the
                    // changed one.
                    val list = protocol.pendingParams!!.values.toList()
                    pkt.writeDataTransferInfos(list)
                    protocol.sendProtocol(pkt)
                } else {
                    Log2.debug("setDataTransferDrone, failed to drone type $droneType")
                    // Nothing is sent, so no reply comes: the result is false at once.
                    ctrl.stopDeferred!!.complete(false)
                }
            }
            ctrl.stopDeferred!!.await()
        }
        if (cached != null) {
            impl.broadcastToListeners(impl.callbackList, BroadcastSwitchResult(cached))
        }
    }
}
