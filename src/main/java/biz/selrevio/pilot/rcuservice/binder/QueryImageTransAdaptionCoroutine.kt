/*
 * Asks the remote controller for its image-transmission channel adaption and broadcasts the answer
 * to all callbacks. run keeps a local reference to the deferred it installs on
 * imageTransAdaptionDeferred, sends a payload-less request and then awaits that local deferred.
 * With no controller it broadcasts null.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

class QueryImageTransAdaptionCoroutine(private val remoteControl: RemoteControlImpl) {

    suspend fun run() {
        val rcuController = remoteControl.controller as RcuController?
        val data = if (rcuController != null) {
            // The deferred is set up before the request goes out, so a fast reply completes it
            val deferred = CompletableDeferred<ImageTransChannelAdaption>()
            rcuController.imageTransAdaptionDeferred = deferred
            val writer = rcuController.remoteControlClient.protocolChannel
            if (writer != null) {
                val siyiWriter = writer as SiyiRcuController
                val packet = siyiWriter.obtainProtocol()
                packet.setData(null)
                packet.isResponse = true
                packet.messageType = 20
                packet.commandId = 113
                siyiWriter.sendProtocol(packet)
            }
            // Because the local reference is awaited, a later replacement of the controller's
            // field does not change which deferred this call waits on.
            deferred.await()
        } else {
            null
        }
        remoteControl.broadcastToListeners(remoteControl.callbackList, BroadcastImageTransAdaption(data))
    }
}
