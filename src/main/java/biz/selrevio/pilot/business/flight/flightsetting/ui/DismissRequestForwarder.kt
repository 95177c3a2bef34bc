/*
 * Calls dismissCallback on each invocation, with no checks of its own.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class DismissRequestForwarder(
    private val dismissCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dismissCallback.invoke()
    }
}
