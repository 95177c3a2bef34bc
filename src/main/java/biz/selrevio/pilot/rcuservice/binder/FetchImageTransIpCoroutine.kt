/*
 * Requests the image transmission IP over the protocol channel, waits for the reply to complete
 * imageTransIpDeferred, and broadcasts a non-null result.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

internal suspend fun RemoteControlImpl.fetchImageTransIpCoroutine(){
    val imageTransIp = (this.controller as RcuController?)?.let {
        // Replaced before each send, so a fast reply completes this request's deferred.
        it.imageTransIpDeferred = CompletableDeferred()
        // Send the request; the reply completes the deferred
        (it.remoteControlClient.protocolChannel as SiyiRcuController?)?.run {
            this.obtainProtocol().apply {
                setData(null)
                isResponse = true
                messageType = 20
                commandId = 117
            }.let { this.sendProtocol(it) }
        }
        // If the protocol channel is not a SiyiRcuController, nothing is sent and this await can
        // stay suspended.
        it.imageTransIpDeferred!!.await()
    }
    if (imageTransIp != null){
        broadcastToListeners(this.callbackList, {
            it.onImageTransIp(imageTransIp)
        })
    }
}
