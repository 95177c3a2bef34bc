/*
 * Wraps a dismiss callback as the close button's click action.
 */
package biz.selrevio.pilot.business.flight.flycontrol

class DismissAction(private val onDismiss: () -> Unit) : () -> Unit {

    override fun invoke() {
        onDismiss()
    }
}
