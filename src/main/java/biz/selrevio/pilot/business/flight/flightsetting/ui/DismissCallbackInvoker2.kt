/*
 * Wraps a dismiss callback as a function object that passes each call straight through to it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class DismissCallbackInvoker2(
    private val dismissCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dismissCallback.invoke()
    }
}
