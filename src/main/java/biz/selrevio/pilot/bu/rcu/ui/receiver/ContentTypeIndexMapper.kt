/*
 * Turns a list index into a content type by passing items[index] to contentType. An index outside
 * the list throws.
 */
package biz.selrevio.pilot.bu.rcu.ui.receiver

class ContentTypeIndexMapper(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
