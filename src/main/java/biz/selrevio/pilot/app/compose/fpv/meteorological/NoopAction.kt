/*
 * A stateless () -> Unit singleton whose invocation does nothing at all.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

object NoopAction : () -> Unit {
    override fun invoke() = Unit
}
