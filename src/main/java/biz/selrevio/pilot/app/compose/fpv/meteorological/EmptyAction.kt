/*
 * A stateless () -> Unit singleton whose invocation does nothing at all.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
