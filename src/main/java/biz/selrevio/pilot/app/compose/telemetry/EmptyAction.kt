/*
 * A single shared no-op for places that need a () -> Unit callback.
 */
package biz.selrevio.pilot.app.compose.telemetry

object EmptyAction : () -> Unit {

    override fun invoke() {}
}
