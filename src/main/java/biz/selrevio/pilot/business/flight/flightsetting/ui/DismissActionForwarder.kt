/*
 * Calls dismissCallback each time it is invoked, with nothing added.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class DismissActionForwarder(
    private val dismissCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dismissCallback.invoke()
    }
}
