/*
 * Maps a list index to the contentType of the item at that index; an index outside items throws.
 */
package biz.selrevio.pilot.ui.common.component

/**
 * 按索引取列表项并返回其 contentType
 */
class ItemContentTypeMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
