/*
 * Turns an item-based function into an index-based one by applying it to items[index]; an index
 * outside the list throws.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class IndexedContentMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
