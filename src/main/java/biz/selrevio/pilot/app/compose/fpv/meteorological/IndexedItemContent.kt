/*
 * Maps a list index to the content type of the item at that index; an index out of range throws.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

class IndexedItemContent(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
