/*
 * Slides a two-value window: the older first value is dropped, the previous second becomes first,
 * and the current set becomes second.
 */
package biz.selrevio.pilot.common.tts

import alarm.alert.BroadcastSetting

internal object BroadcastPairCombiner {
    fun <A, B> combine(acc: Pair<A, B>, current: Set<BroadcastSetting>): Pair<B, Set<BroadcastSetting>> =
        acc.second to current
}
