/*
 * Zero-argument action whose invoke returns immediately and does nothing.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
