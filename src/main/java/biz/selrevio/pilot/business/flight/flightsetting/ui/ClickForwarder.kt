/*
 * Wraps a click callback as a function object that calls it on each invocation.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class ClickForwarder(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }

}
