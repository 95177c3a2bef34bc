/*
 * Requests the channel mapping from the remote controller and broadcasts the result to all
 * callbacks through BroadcastRcButtonModes. A new channelMapDeferred is installed before the
 * payload-less request goes out, and run suspends until it is completed elsewhere.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

class BroadcastChannelListCoroutine(private val remoteControl: RemoteControlImpl) {

    suspend fun run() {
        val rcuController = remoteControl.controller as RcuController?
        val data = if (rcuController != null) {
            rcuController.channelMapDeferred = CompletableDeferred()
            // Ask the device for the channel mapping; the reply completes the deferred
            val writer = rcuController.remoteControlClient.protocolChannel
            if (writer != null) {
                val siyiWriter = writer as SiyiRcuController
                val packet = siyiWriter.obtainProtocol()
                packet.setData(null)
                packet.isResponse = true
                packet.messageType = 16
                packet.commandId = 52
                siyiWriter.sendProtocol(packet)
            }
            rcuController.channelMapDeferred!!.await()
        } else {
            null
        }
        // This runs even without a controller, in which case listeners receive null.
        remoteControl.broadcastToListeners(remoteControl.callbackList, BroadcastRcButtonModes(data))
    }
}
