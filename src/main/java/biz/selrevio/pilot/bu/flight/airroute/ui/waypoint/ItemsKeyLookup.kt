/*
 * Turns a per-item key function into an index-based lookup over the given list.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

class ItemsKeyLookup<T>(
    private val key: (T) -> Any?,
    private val list: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(list[index])
    }
}
