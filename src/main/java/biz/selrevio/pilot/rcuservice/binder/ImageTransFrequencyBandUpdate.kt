/*
 * Sends a new frequency band and waits for a Boolean outcome through a deferred stored on the
 * controller. The outcome is then broadcast, wrapped in BooleanResultCallback.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand
import kotlinx.coroutines.CompletableDeferred

internal class ImageTransFrequencyBandUpdate(
    private val owner: RemoteControlImpl,
    private val band: ImageTransFrequencyBand
) {

    suspend operator fun invoke() {
        val result = owner.controller?.let {
            it as RcuController
            val deferred = CompletableDeferred<Boolean>()
            // It is stored before setFrequencyBand is called, so a quick result can still complete
            // it.
            it.frequencyBandResultFlow = deferred
            it.remoteControlClient.setFrequencyBand(band)
            deferred.await()
        }
        if (result != null) {
            owner.broadcastToListeners(
                callbackList = owner.callbackList,
                action = BooleanResultCallback(result)
            )
        }
    }
}
