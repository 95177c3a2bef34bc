/*
 * A one-argument function that ignores its input and returns null every time.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

internal object NullResultLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
