/*
 * Applies an image transmission frequency band. It records the band on the controller, sends it,
 * starts Request105Retry alongside, and then waits on the ack deferred. The outcome goes to
 * callbacks through setFlagFiftyEight.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController
import biz.selrevio.core.rcu.controller.manufacture.siyi.Request105Retry
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

internal class ImageTransFrequencyBandApply(
    private val owner: RemoteControlImpl,
    private val band: ImageTransFrequencyBand
) {

    suspend operator fun invoke() {
        val result = owner.controller?.let {
            // Needs a SiyiRcuController. Any other controller type throws
            // ClassCastException here.
            it as SiyiRcuController
            // It is replaced before the band is sent, so the ack for this request completes this
            // deferred.
            it.ackDeferred = CompletableDeferred()
            it.imageTransFrequencyBand = band
            it.remoteControlClient.setFrequencyBand(band)
            // The flag is cleared before the retry coroutine is launched, so that coroutine starts
            // from false.
            it.frequencyFlag = false
            // Shared state handed to the retry coroutine.
            val retryCount = Ref.IntRef()
            // It is launched in the controller's scope, so it runs concurrently while this call
            // stays suspended on the ack below.
            it.coroutineScope.launch { Request105Retry(it, retryCount).run() }
            it.ackDeferred!!.await()
        }
        if (result != null) {
            owner.broadcastToListeners(
                callbackList = owner.callbackList,
            ) { callback ->
                callback.setFlagFiftyEight(result)
            }
        }
    }
}
