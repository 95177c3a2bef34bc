/*
 * A single shared one-argument function that ignores its input and always returns null.
 */
package biz.selrevio.pilot.app.compose.topbar

import kotlin.jvm.internal.Lambda

object NullInvoker : Lambda<Nothing?>(1), (Any?) -> Nothing? {

    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
