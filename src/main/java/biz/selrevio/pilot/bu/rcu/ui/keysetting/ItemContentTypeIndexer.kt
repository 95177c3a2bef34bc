/*
 * Maps an index to the content type computed for that list item.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

class ItemContentTypeIndexer(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
