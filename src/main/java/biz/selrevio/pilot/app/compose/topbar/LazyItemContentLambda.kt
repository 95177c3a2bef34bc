/*
 * Maps an index to contentType applied to items at that index. An index outside the list throws
 * IndexOutOfBoundsException.
 */
package biz.selrevio.pilot.app.compose.topbar

import kotlin.jvm.internal.Lambda

class LazyItemContentLambda(private val contentType: (Any?) -> Any?, private val items: List<Any?>) :
    Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
