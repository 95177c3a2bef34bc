/*
 * Shared singleton callback that does nothing, for places where a () -> Unit is required.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
