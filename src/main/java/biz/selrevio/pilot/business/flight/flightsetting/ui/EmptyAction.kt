package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * A singleton no-op, for places that need a () -> Unit but should do nothing.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
