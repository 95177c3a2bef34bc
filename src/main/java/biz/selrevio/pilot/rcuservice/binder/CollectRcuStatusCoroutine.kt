/*
 * Keeps collecting the controller's channel reverse list and pushes every emission to each key of
 * impl.callbackListMap, remembering the last non-empty list on impl. Only the first call that
 * finds the flow missing creates it and enables reporting; later calls reuse it. A StateFlow
 * collect never returns, so invoke suspends for as long as the coroutine lives.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.flow.MutableStateFlow
import app.log.Log2

// Collects the controller's channel reverse list and forwards it to all listeners.
class CollectRcuStatusCoroutine(private val impl: RemoteControlImpl) {
    suspend fun invoke() {
        val controller = impl.controller ?: return
        (controller as RcuController).counter.incrementAndGet()
        if (controller.channelReverseListFlow == null) {
            controller.channelReverseListFlow = MutableStateFlow(emptyList())
            controller.remoteControlClient.setReportEnabled(true)
        }
        controller.channelReverseListFlow!!.collect { items ->
            if (items.isNotEmpty()) {
                impl.lastChannelReverseList = items.toList()
            }
            val keys = impl.callbackListMap.keys.toList()
            // Post-increment logs every second emission: at 0 it skips and becomes 1, then 1 logs
            // and resets to 0.
            if (impl.updateCounter++ >= 1) {
                Log2.debug("collectRcuStatus channelReverseListFlow.collect, notify callbackList.size = ${keys.size} result[${items.size}]=${items.joinToString(prefix = "(", postfix = ")") { e -> "" + e.channel + "/" + e.value }}")
                impl.updateCounter = 0
            }
            keys.forEach { m -> impl.broadcastToListeners(m, BroadcastChannelValues(items)) }
        }
    }
}
