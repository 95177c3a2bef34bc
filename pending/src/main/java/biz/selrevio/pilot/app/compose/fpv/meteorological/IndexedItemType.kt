/*
 * Maps a list index to the content type of the MetFieldSpec at that position in items.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

private class IndexedItemType(
    private val contentType: (MetFieldSpec) -> Any?,
    private val items: List<MetFieldSpec>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
