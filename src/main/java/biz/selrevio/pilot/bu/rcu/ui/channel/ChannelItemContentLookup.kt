package biz.selrevio.pilot.bu.rcu.ui.channel

/**
 * Maps an item index to the content type that [contentType] gives the item at that index in [items].
 */
class ChannelItemContentLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    /**
     * index must be within items, or items[index] throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
