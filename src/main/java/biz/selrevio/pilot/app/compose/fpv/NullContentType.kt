/*
 * Content type function that ignores its input and always returns null.
 */
package biz.selrevio.pilot.app.compose.fpv

object NullContentType : (Any?) -> Nothing? {
    override fun invoke(input: Any?): Nothing? = null
}
