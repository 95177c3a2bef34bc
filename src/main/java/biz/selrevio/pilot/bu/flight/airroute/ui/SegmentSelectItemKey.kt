/*
 * Turns a per-item key function into an index-based one through items[index]; an out-of-range
 * index throws.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import biz.selrevio.pilot.bu.flight.airroute.map.utils.SegmentData

class SegmentSelectItemKey(
    private val key: (SegmentData) -> Any?,
    private val items: List<SegmentData>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
