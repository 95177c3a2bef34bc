/*
 * A single shared callback that accepts any value, null included, and always returns null.
 */
package biz.selrevio.pilot.app.compose.fpv

object NoOpVoidCallback : (Any?) -> Void? {
    override fun invoke(value: Any?): Void? = null
}
