/*
 * Requests refreshed info from the RCU service and waits for the hardware variant delivered
 * through a deferred installed on the controller. A non-null variant is then stored in
 * pendingState.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.HardwareVariant
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class HardwareVariantLoader(private val viewModel: ImageTransmitViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val controller = viewModel.rcuServiceController ?: return
        // The service completes this deferred once the hardware variant has been received.
        val deferred = CompletableDeferred<HardwareVariant?>()
        controller.hardwareDeferred = deferred
        controller.service?.refreshInfo()
        val hwVariant = deferred.await()
        // A null variant leaves pendingState untouched.
        if (hwVariant == null) {
            return
        }
        val next = hwVariant
        val flow = viewModel.pendingState
        // The loop rereads the value on each attempt and retries until the compare-and-set
        // succeeds, so the new variant is stored even if another writer changes the flow in
        // between.
        while (true) {
            val prev = flow.value
            if (flow.compareAndSet(prev, next)) break
        }
    }

}
