/*
 * Asks the controller for its image transmission frequency band and broadcasts the answer. The new
 * deferred is stored on frequencyBandDeferred before the request goes out, so the reply has a
 * deferred to complete; the call then suspends on it. Without a controller the result is null,
 * which is logged but not broadcast.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand
import kotlinx.coroutines.CompletableDeferred
import app.log.Log2
import rcu.control.RcuProtocol

// Requests the image transmission frequency band and broadcasts it.
class GetImageFrequencyBandCoroutine(private val impl: RemoteControlImpl) {
    suspend fun invoke() {
        val cached = impl.controller?.let { ctrl ->
            val protocol = (ctrl as RcuController).remoteControlClient.protocolChannel as rcu.control.SiyiRcuController?
            val deferred = CompletableDeferred<ImageTransFrequencyBand>()
            ctrl.frequencyBandDeferred = deferred
            if (protocol != null) {
                val pkt = protocol.obtainProtocol()
                // The request has no payload; only the message type and command id identify it.
                pkt.setData(null)
                pkt.isResponse = true
                pkt.messageType = 20
                pkt.commandId = 105
                protocol.sendProtocol(pkt)
            }
            deferred.await()
        }
        Log2.debug("Impl getImageTransFrequencyBand result: $cached rcuController: ${impl.controller}", "RcuServiceController")
        cached?.let {
            impl.broadcastToListeners(impl.callbackList, FrequencyBandResultInvoker(it))
        }
    }
}
