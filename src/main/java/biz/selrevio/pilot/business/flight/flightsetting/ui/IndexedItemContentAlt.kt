/*
 * Looks up items[i] and returns whatever contentType yields for it; i must lie within items.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class IndexedItemContentAlt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
        override fun invoke(i: Int): Any? {
            return contentType.invoke(items[i])
        }
    }
