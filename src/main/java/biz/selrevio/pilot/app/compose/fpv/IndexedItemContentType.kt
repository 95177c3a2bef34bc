/*
 * Maps a list position to the content type that contentType returns for the item there. An index
 * outside items throws from the list access.
 */
package biz.selrevio.pilot.app.compose.fpv

/**
 * Indexed 内容类型查询委托。
 */
class IndexedItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
