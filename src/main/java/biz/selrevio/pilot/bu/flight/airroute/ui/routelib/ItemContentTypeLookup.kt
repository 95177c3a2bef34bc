/*
 * Turns a per-item content-type function into an index lookup; out-of-range indices throw.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
