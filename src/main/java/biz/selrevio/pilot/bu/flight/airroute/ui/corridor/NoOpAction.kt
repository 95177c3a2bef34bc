/*
 * A zero-argument callback whose invocation has no effect.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
