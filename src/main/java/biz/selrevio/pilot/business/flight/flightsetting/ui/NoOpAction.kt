/*
 * Holds one shared action that does nothing, for any place that needs a () -> Unit.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
