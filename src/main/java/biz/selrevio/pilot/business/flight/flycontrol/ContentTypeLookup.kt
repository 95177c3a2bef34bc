/*
 * Maps a grid index to a content type by passing the item at that index to the given function.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdItem

class ContentTypeLookup(
    private val contentType: (OsdItem) -> Any?,
    private val items: List<OsdItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
