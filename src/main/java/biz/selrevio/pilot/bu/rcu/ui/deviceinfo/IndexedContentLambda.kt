package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

// Maps a list index to the content type of the item at that position.
class IndexedContentLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException.
        val item = items[index]
        return contentType(item)
    }
}
