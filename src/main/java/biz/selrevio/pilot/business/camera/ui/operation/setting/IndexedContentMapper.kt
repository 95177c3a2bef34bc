/*
 * Maps a list index to the content type of the item at that index; an index outside items throws.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

class IndexedContentMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
