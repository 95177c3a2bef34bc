/*
 * Maps a list index to the content type of the item at that index, throwing if the index is out of
 * range.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class ContentTypeByIndex(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
