/*
 * Maps a list index to the content type of its item; an index outside the list throws.
 */
package biz.selrevio.pilot.app.compose.fpv

class IndexedItemContent(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
