package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuControllerImpl
import kotlinx.coroutines.CompletableDeferred
import transport.ProtocolClient

internal suspend fun RemoteControlImpl.fetchImageTransIpCoroutine(){
    val imageTransIp = (this.controller as RcuControllerImpl?)?.let {
        // Set before sending so that a fast reply always has a deferred to complete.
        it.imageTransIpDeferred = CompletableDeferred()
        // Send the request; the reply completes the deferred
        (it.remoteControlClient.protocolHolder as ProtocolClient?)?.run {
            this.obtainProtocol().apply {
                data = null
                isResponse = true
                messageType = 20
                commandId = 117
            }.let { this.sendProtocol(it) }
        }
        // Suspends until a reply completes it, and nothing here bounds the wait.
        it.imageTransIpDeferred!!.await()
    }
    // Listeners hear nothing when there is no controller.
    if (imageTransIp != null){
        broadcastToListeners(this.callbackList, {
            it.onImageTransIp(imageTransIp)
        })
    }
}
