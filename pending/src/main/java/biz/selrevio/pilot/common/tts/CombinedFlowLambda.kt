/*
 * Maps each device preference emission to its broadcast setting set, pairs that set with the
 * previous one, and passes every pair to an ActiveJobCollector built with 0.
 */
package biz.selrevio.pilot.common.tts

import alarm.alert.BroadcastSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan

/** 记录广播设置集合的前后两次取值，并交给 [ActiveJobCollector] 处理。 */
internal class CombinedFlowLambda(private val controller: TtsController) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The scan emits its seed first, so sets A then B give the pairs (empty, empty), (empty,
        // A) and (A, B).
        val flow = controller.preferences.deviceFlow
            .map { it.broadcastSettingSet }
            .scan<Set<BroadcastSetting>, Pair<Set<BroadcastSetting>, Set<BroadcastSetting>>>(emptySet<BroadcastSetting>() to emptySet()) { acc, current -> BroadcastPairCombiner.combine(acc, current) }

        flow.collect(ActiveJobCollector(controller, 0))
        }
}
