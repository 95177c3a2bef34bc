/*
 * Adapts a per-mission content type function to the index-based form a lazy list asks for, by
 * reading items[index]. The index must lie inside items.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2

class ItemContentTypeMapper(
    private val contentType: (Mission2) -> Any?,
    private val items: List<Mission2>
) : (Int) -> Any? {

    override fun invoke(index: Int) = contentType(items[index])
}
