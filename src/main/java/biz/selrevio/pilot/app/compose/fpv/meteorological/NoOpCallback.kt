/*
 * Empty callback for places where a () -> Unit is required.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
