/*
 * Calls the wrapped onDismiss callback and does nothing else.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class DismissForwarder(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss.invoke()
    }
}
