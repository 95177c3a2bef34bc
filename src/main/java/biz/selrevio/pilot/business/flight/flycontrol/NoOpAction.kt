/*
 * Shared callback that does nothing, for places needing a () -> Unit.
 */
package biz.selrevio.pilot.business.flight.flycontrol

object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
