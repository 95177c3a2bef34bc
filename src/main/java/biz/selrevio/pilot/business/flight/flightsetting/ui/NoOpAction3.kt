/*
 * Singleton action that does nothing when invoked, for places that need a () -> Unit.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

object NoOpAction3 : () -> Unit {
    override fun invoke() {
    }
}
