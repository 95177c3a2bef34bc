/*
 * Turns a per-item contentType function into an index-based one by looking up items[index]; an
 * index outside items throws.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import biz.selrevio.pilot.bu.flight.airroute.map.utils.SegmentData

class SegmentSelectItemContentType(
    private val contentType: (SegmentData) -> Any?,
    private val items: List<SegmentData>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
