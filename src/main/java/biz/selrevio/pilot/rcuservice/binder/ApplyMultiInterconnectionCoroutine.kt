/*
 * Sends a multi-interconnection setting to the remote controller and broadcasts the device's
 * Boolean reply to listeners. run installs a fresh interconnectionDeferred on the controller and
 * builds a four- or six-byte payload from the mode, the plane mode and the optional repeat
 * settings. It sends the payload through the protocol channel, then suspends until that deferred
 * is completed elsewhere. With no controller, nothing is sent and nothing is broadcast.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.InterconnectionMode
import biz.selrevio.protocol.bu.rcu.MultiInterconnection
import biz.selrevio.protocol.bu.rcu.PlaneMode
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

class ApplyMultiInterconnectionCoroutine(
    private val remoteControl: RemoteControlImpl,
    private val params: MultiInterconnection,
) {

    suspend fun run() {
        val rcuController = remoteControl.controller as RcuController?
        val data = if (rcuController != null) {
            // The deferred is installed before the packet is sent, so a completion that arrives
            // right after sendProtocol has a target.
            rcuController.interconnectionDeferred = CompletableDeferred()
            val writer = rcuController.remoteControlClient.protocolChannel
            if (writer != null) {
                val siyiWriter = writer as SiyiRcuController
                // 1/0 flags for RC relay and multi-control
                val (relay, multiControl) = when (params.mode) {
                    InterconnectionMode.OFF -> Pair(0, 0)
                    InterconnectionMode.RC_RELAY -> Pair(1, 0)
                    InterconnectionMode.MULTI_CONTROL -> Pair(0, 1)
                }
                val planeMode = params.planeMode
                // Vice flags are set only for the active role. RC_RELAY with VICE gives bytes
                // 1,1,0,0, MULTI_CONTROL without VICE gives 0,0,1,0, and OFF always gives 0,0,0,0.
                val relayVice = if (relay == 1 && planeMode == PlaneMode.VICE) 1 else 0
                val multiControlVice = if (multiControl == 1 && planeMode == PlaneMode.VICE) 1 else 0
                val packet = siyiWriter.obtainProtocol()
                // Enum ordinals become the wire bytes, so reordering either enum changes what is
                // sent.
                val repeatEnMode = params.repeatEnMode?.ordinal
                val repeatBindDestDev = params.repeatBindDestDev?.ordinal
                // The repeat settings are only appended when both are present
                packet.setData(
                    if (repeatEnMode != null && repeatBindDestDev != null) {
                        byteArrayOf(
                            relay.toByte(), relayVice.toByte(), multiControl.toByte(), multiControlVice.toByte(),
                            repeatEnMode.toByte(), repeatBindDestDev.toByte(),
                        )
                    } else {
                        byteArrayOf(relay.toByte(), relayVice.toByte(), multiControl.toByte(), multiControlVice.toByte())
                    }
                )
                packet.isResponse = true
                packet.messageType = 16
                packet.commandId = 64
                siyiWriter.sendProtocol(packet)
            }
            // Suspends until the deferred installed above is completed, and its Boolean becomes
            // data.
            rcuController.interconnectionDeferred!!.await()
        } else {
            null
        }
        // The broadcast happens only when data is non-null. The other coroutines here broadcast
        // null instead.
        data?.let { remoteControl.broadcastToListeners(remoteControl.callbackList, BroadcastBooleanResult2(data)) }
    }
}
