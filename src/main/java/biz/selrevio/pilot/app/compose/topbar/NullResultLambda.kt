/*
 * A function object that ignores its argument and always returns null.
 */
package biz.selrevio.pilot.app.compose.topbar

object NullResultLambda : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
