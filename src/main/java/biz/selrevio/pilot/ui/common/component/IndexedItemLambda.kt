/*
 * Maps a list index to contentType applied to the item there; items[index] fails for an index
 * outside the list.
 */
package biz.selrevio.pilot.ui.common.component

class IndexedItemLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
