/*
 * Int callback that ignores its value and does nothing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

object NoopIntAction : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
