/*
 * Maps a list index to the content type of the item at that index.
 */
package biz.selrevio.pilot.ui.common.component

class FileListContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
