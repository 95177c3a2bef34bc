/*
 * Adapts a per-item content-type function to an index lookup over a fixed list. An out-of-range
 * index throws.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

class ItemsContentTypeLookup<T>(
    private val contentType: (T) -> Any?,
    private val list: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(list[index])
    }
}
