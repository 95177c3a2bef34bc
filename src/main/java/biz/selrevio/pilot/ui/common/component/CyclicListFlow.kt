/*
 * Adapts a String collector to take Ints, turning each Int into an item picked cyclically from a
 * list, shifted by offset.
 */
package biz.selrevio.pilot.ui.common.component

import kotlinx.coroutines.flow.FlowCollector

class CyclicListFlow(
    private val upstream: FlowCollector<String>,
    private val offset: Int,
    private val items: List<String>
) : FlowCollector<Int> {
    /**
     * Example: value 5 with offset 1 and three items gives (5 + 1) % 3 = 0, so the first item is
     * emitted.
     */
    override suspend fun emit(value: Int) =
        upstream.emit(items[(value + offset) % items.size])
}
